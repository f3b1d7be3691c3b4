/*
 * Gives typed, non-null references to the views of the dialog_fragment_simple layout. Both inflate
 * overloads end in bind. bind looks up each required child by id in a fixed order, then either
 * wraps the ConstraintLayout root in a new instance or throws, naming the first id it could not
 * find. The constructor is private and the fields are final, so every instance comes from bind
 * with all seven views set.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class DialogFragmentSimpleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnLeft;

    @NonNull
    public final TextView btnRight;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final View lineHorizontal;

    @NonNull
    public final TextView title;

    @NonNull
    public final View vDivider;

    private DialogFragmentSimpleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull TextView content, @NonNull ImageView ivState, @NonNull View lineHorizontal, @NonNull TextView title, @NonNull View vDivider) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.content = content;
        this.ivState = ivState;
        this.lineHorizontal = lineHorizontal;
        this.title = title;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give the root layout params suited to that container.
        // attachToRoot stays false so inflate returns the new root and not the parent, and
        // attaching is then done by hand below.
        View root = inflater.inflate(R.layout.dialog_fragment_simple, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentSimpleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // If btnLeft and btnRight are found but content is not, the break leaves id equal to
        // R.id.content, so only that first missing view is reported and the later lookups never
        // run.
        missingId: {
            id = R.id.btnLeft;
            TextView btnLeft = rootView.findViewById(id);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.btnRight;
            TextView btnRight = rootView.findViewById(id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.ivState;
            ImageView ivState = rootView.findViewById(id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.line_horizontal;
            View lineHorizontal = rootView.findViewById(id);
            if (lineHorizontal == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = rootView.findViewById(id);
            if (vDivider == null) {
                break missingId;
            }

            // The cast holds only if the layout's root is a ConstraintLayout; otherwise it throws
            // ClassCastException.
            return new DialogFragmentSimpleBinding((ConstraintLayout) rootView, btnLeft,
                    btnRight, content, ivState, lineHorizontal, title, vDivider);
        }
        // Converts the numeric id into its full resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
