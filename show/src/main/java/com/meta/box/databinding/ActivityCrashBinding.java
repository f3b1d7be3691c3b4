/*
 * Binds the activity_crash layout: it finds a copy button and eight text views by id under a
 * ConstraintLayout root and keeps them in final fields. Both inflate methods build the layout and
 * hand it to bind, which also accepts a view inflated elsewhere.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ActivityCrashBinding implements ViewBinding {
    /**
     * Child views are public final and set once by the private constructor, so a binding always
     * points at the same views.
     */
    @NonNull
    public final Button btnCopy;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvCrashType;
    @NonNull
    public final TextView tvErrorMessage;
    @NonNull
    public final TextView tvErrorStack;
    @NonNull
    public final TextView tvErrorType;
    @NonNull
    public final TextView tvPackageName;
    @NonNull
    public final TextView tvProcessId;
    @NonNull
    public final TextView tvProcessName;
    @NonNull
    public final TextView tvThreadName;

    private ActivityCrashBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button btnCopy, @NonNull TextView tvCrashType, @NonNull TextView tvErrorMessage, @NonNull TextView tvErrorStack, @NonNull TextView tvErrorType, @NonNull TextView tvPackageName, @NonNull TextView tvProcessId, @NonNull TextView tvProcessName, @NonNull TextView tvThreadName) {
        this.rootView = constraintLayout;
        this.btnCopy = btnCopy;
        this.tvCrashType = tvCrashType;
        this.tvErrorMessage = tvErrorMessage;
        this.tvErrorStack = tvErrorStack;
        this.tvErrorType = tvErrorType;
        this.tvPackageName = tvPackageName;
        this.tvProcessId = tvProcessId;
        this.tvProcessName = tvProcessName;
        this.tvThreadName = tvThreadName;
    }

    /**
     * Checks each id in a fixed order, one nested test per view, and stops at the first missing
     * one rather than building a partial binding.
     */
    @NonNull
    public static ActivityCrashBinding bind(@NonNull View view) {
        // Holds the id of the first view not found; it is read only on the failure path.
        int missingId;
        Button button = (Button) view.findViewById(R.id.btnCopy);
        if (button != null) {
            TextView tvCrashType = (TextView) view.findViewById(R.id.tvCrashType);
            if (tvCrashType != null) {
                TextView tvErrorMessage = (TextView) view.findViewById(R.id.tvErrorMessage);
                if (tvErrorMessage != null) {
                    TextView tvErrorStack = (TextView) view.findViewById(R.id.tvErrorStack);
                    if (tvErrorStack != null) {
                        TextView tvErrorType = (TextView) view.findViewById(R.id.tvErrorType);
                        if (tvErrorType != null) {
                            TextView tvPackageName = (TextView) view.findViewById(R.id.tvPackageName);
                            if (tvPackageName != null) {
                                TextView tvProcessId = (TextView) view.findViewById(R.id.tvProcessId);
                                if (tvProcessId != null) {
                                    TextView tvProcessName = (TextView) view.findViewById(R.id.tvProcessName);
                                    if (tvProcessName != null) {
                                        TextView tvThreadName = (TextView) view.findViewById(R.id.tvThreadName);
                                        if (tvThreadName != null) {
                                            // The root is cast to ConstraintLayout, so a layout
                                            // whose root is another type fails here with
                                            // ClassCastException.
                                            return new ActivityCrashBinding((ConstraintLayout) view, button, tvCrashType, tvErrorMessage, tvErrorStack, tvErrorType, tvPackageName, tvProcessId, tvProcessName, tvThreadName);
                                        }
                                        // Reached when all eight earlier views were found; a
                                        // layout lacking only tvProcessId would instead stop at
                                        // that branch without looking up tvProcessName or
                                        // tvThreadName.
                                        missingId = R.id.tvThreadName;
                                    } else {
                                        missingId = R.id.tvProcessName;
                                    }
                                } else {
                                    missingId = R.id.tvProcessId;
                                }
                            } else {
                                missingId = R.id.tvPackageName;
                            }
                        } else {
                            missingId = R.id.tvErrorType;
                        }
                    } else {
                        missingId = R.id.tvErrorStack;
                    }
                } else {
                    missingId = R.id.tvErrorMessage;
                }
            } else {
                missingId = R.id.tvCrashType;
            }
        } else {
            missingId = R.id.btnCopy;
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Passes no parent, so the inflated root gets no layout params from a container.
     */
    @NonNull
    public static ActivityCrashBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCrashBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attach false so inflate returns the new root, not the parent; the parent
        // is still used to build layout params.
        View view = layoutInflater.inflate(R.layout.activity_crash, viewGroup, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, and then viewGroup must be non-null or
            // this call throws.
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
