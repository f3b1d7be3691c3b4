/*
 * Binds the views of the dialog_protocol_permission_fragment layout so callers get typed
 * references instead of repeated findViewById calls. Either inflate method builds the view tree
 * and hands its root to bind. bind looks up twenty-one views by id, in a fixed order, and fails on
 * the first one that is absent. Only if every lookup succeeds does it call the private
 * constructor, which stores the references in final fields. The fields fall into three parallel
 * groups (External, Location, PhoneState), each with a ConstraintLayout, title, agree and disagree
 * TextViews, and several plain Views.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

/**
 * One instance holds a fixed snapshot of view references taken at bind time; it does not watch the
 * tree, so views added or replaced later are not reflected here.
 */
public final class DialogProtocolPermissionFragmentBinding implements ViewBinding {
    /**
     * Kept private and typed as FrameLayout, because bind casts the root to that type; callers
     * reach it only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each ll*Permission container is typed as ConstraintLayout, so the layout must declare that
     * class, or a subclass, under this id.
     */
    @NonNull
    public final ConstraintLayout llExternalPermission;

    @NonNull
    public final ConstraintLayout llLocationPermission;

    @NonNull
    public final ConstraintLayout llPhoneStatePermission;

    @NonNull
    public final TextView tvExternalAgree;

    @NonNull
    public final TextView tvExternalDisagree;

    @NonNull
    public final TextView tvExternalTitle;

    @NonNull
    public final TextView tvLocationAgree;

    /**
     * The Location and PhoneState groups spell their disagree fields "DisAgree" while the External
     * group uses "Disagree"; callers must use each spelling exactly as declared.
     */
    @NonNull
    public final TextView tvLocationDisAgree;

    @NonNull
    public final TextView tvLocationTitle;

    @NonNull
    public final TextView tvPhoneStateAgree;

    @NonNull
    public final TextView tvPhoneStateDisAgree;

    @NonNull
    public final TextView tvPhoneStateTitle;

    /**
     * The view* fields are plain View, so only View methods are available on them without a cast.
     */
    @NonNull
    public final View viewExternal;

    @NonNull
    public final View viewExternalLine;

    @NonNull
    public final View viewExternalSpace;

    @NonNull
    public final View viewLocationLine;

    @NonNull
    public final View viewLocationSpace;

    @NonNull
    public final View viewLocationState;

    @NonNull
    public final View viewPhoneState;

    @NonNull
    public final View viewPhoneStateLine;

    @NonNull
    public final View viewPhoneStateSpace;

    /**
     * Private, so bind is the only way to obtain an instance, and every field is therefore
     * non-null once construction returns.
     */
    private DialogProtocolPermissionFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout llExternalPermission,
            @NonNull ConstraintLayout llLocationPermission,
            @NonNull ConstraintLayout llPhoneStatePermission, @NonNull TextView tvExternalAgree,
            @NonNull TextView tvExternalDisagree, @NonNull TextView tvExternalTitle,
            @NonNull TextView tvLocationAgree, @NonNull TextView tvLocationDisAgree,
            @NonNull TextView tvLocationTitle, @NonNull TextView tvPhoneStateAgree,
            @NonNull TextView tvPhoneStateDisAgree, @NonNull TextView tvPhoneStateTitle,
            @NonNull View viewExternal, @NonNull View viewExternalLine,
            @NonNull View viewExternalSpace, @NonNull View viewLocationLine,
            @NonNull View viewLocationSpace, @NonNull View viewLocationState,
            @NonNull View viewPhoneState, @NonNull View viewPhoneStateLine,
            @NonNull View viewPhoneStateSpace) {
        this.rootView = rootView;
        this.llExternalPermission = llExternalPermission;
        this.llLocationPermission = llLocationPermission;
        this.llPhoneStatePermission = llPhoneStatePermission;
        this.tvExternalAgree = tvExternalAgree;
        this.tvExternalDisagree = tvExternalDisagree;
        this.tvExternalTitle = tvExternalTitle;
        this.tvLocationAgree = tvLocationAgree;
        this.tvLocationDisAgree = tvLocationDisAgree;
        this.tvLocationTitle = tvLocationTitle;
        this.tvPhoneStateAgree = tvPhoneStateAgree;
        this.tvPhoneStateDisAgree = tvPhoneStateDisAgree;
        this.tvPhoneStateTitle = tvPhoneStateTitle;
        this.viewExternal = viewExternal;
        this.viewExternalLine = viewExternalLine;
        this.viewExternalSpace = viewExternalSpace;
        this.viewLocationLine = viewLocationLine;
        this.viewLocationSpace = viewLocationSpace;
        this.viewLocationState = viewLocationState;
        this.viewPhoneState = viewPhoneState;
        this.viewPhoneStateLine = viewPhoneStateLine;
        this.viewPhoneStateSpace = viewPhoneStateSpace;
    }

    /**
     * Returns the FrameLayout that bind received, which is the top of the inflated tree.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater has no container from which to build layout params
     * for the root.
     */
    @NonNull
    public static DialogProtocolPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must not be null, because parent.addView
     * is called on it directly.
     */
    @NonNull
    public static DialogProtocolPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the root View is returned rather than the
        // parent. Passing parent still lets the inflater create matching layout params for the
        // root.
        View root = inflater.inflate(R.layout.dialog_protocol_permission_fragment, parent, false);
        // Attaching here, rather than through the inflater, keeps root as the value handed to bind
        // whichever way the flag is set.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated tree, such as a fragment's view. findViewById searches
     * rootView and its descendants. Every id must resolve to a view of the declared type, or an
     * exception is thrown.
     */
    @NonNull
    public static DialogProtocolPermissionFragmentBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id that
        // failed to resolve.
        int id;
        // A break from anywhere in this block jumps to the error path below. Only the final return
        // leaves the method normally.
        missingId: {
            // Each step stores the id in id before the lookup. If several views are missing, the
            // error names the first in this order, which is llExternalPermission when all are
            // absent.
            id = R.id.llExternalPermission;
            ConstraintLayout llExternalPermission = rootView.findViewById(id);
            if (llExternalPermission == null) {
                break missingId;
            }

            id = R.id.llLocationPermission;
            ConstraintLayout llLocationPermission = rootView.findViewById(id);
            if (llLocationPermission == null) {
                break missingId;
            }

            id = R.id.llPhoneStatePermission;
            ConstraintLayout llPhoneStatePermission = rootView.findViewById(id);
            if (llPhoneStatePermission == null) {
                break missingId;
            }

            id = R.id.tvExternalAgree;
            TextView tvExternalAgree = rootView.findViewById(id);
            if (tvExternalAgree == null) {
                break missingId;
            }

            id = R.id.tvExternalDisagree;
            TextView tvExternalDisagree = rootView.findViewById(id);
            if (tvExternalDisagree == null) {
                break missingId;
            }

            id = R.id.tvExternalTitle;
            TextView tvExternalTitle = rootView.findViewById(id);
            if (tvExternalTitle == null) {
                break missingId;
            }

            id = R.id.tvLocationAgree;
            TextView tvLocationAgree = rootView.findViewById(id);
            if (tvLocationAgree == null) {
                break missingId;
            }

            id = R.id.tvLocationDisAgree;
            TextView tvLocationDisAgree = rootView.findViewById(id);
            if (tvLocationDisAgree == null) {
                break missingId;
            }

            id = R.id.tvLocationTitle;
            TextView tvLocationTitle = rootView.findViewById(id);
            if (tvLocationTitle == null) {
                break missingId;
            }

            id = R.id.tvPhoneStateAgree;
            TextView tvPhoneStateAgree = rootView.findViewById(id);
            if (tvPhoneStateAgree == null) {
                break missingId;
            }

            id = R.id.tvPhoneStateDisAgree;
            TextView tvPhoneStateDisAgree = rootView.findViewById(id);
            if (tvPhoneStateDisAgree == null) {
                break missingId;
            }

            id = R.id.tvPhoneStateTitle;
            TextView tvPhoneStateTitle = rootView.findViewById(id);
            if (tvPhoneStateTitle == null) {
                break missingId;
            }

            // From here on the lookups are typed as plain View, so any widget class in the layout
            // satisfies them, provided the id exists.
            id = R.id.viewExternal;
            View viewExternal = rootView.findViewById(id);
            if (viewExternal == null) {
                break missingId;
            }

            id = R.id.viewExternalLine;
            View viewExternalLine = rootView.findViewById(id);
            if (viewExternalLine == null) {
                break missingId;
            }

            id = R.id.viewExternalSpace;
            View viewExternalSpace = rootView.findViewById(id);
            if (viewExternalSpace == null) {
                break missingId;
            }

            id = R.id.viewLocationLine;
            View viewLocationLine = rootView.findViewById(id);
            if (viewLocationLine == null) {
                break missingId;
            }

            id = R.id.viewLocationSpace;
            View viewLocationSpace = rootView.findViewById(id);
            if (viewLocationSpace == null) {
                break missingId;
            }

            id = R.id.viewLocationState;
            View viewLocationState = rootView.findViewById(id);
            if (viewLocationState == null) {
                break missingId;
            }

            id = R.id.viewPhoneState;
            View viewPhoneState = rootView.findViewById(id);
            if (viewPhoneState == null) {
                break missingId;
            }

            id = R.id.viewPhoneStateLine;
            View viewPhoneStateLine = rootView.findViewById(id);
            if (viewPhoneStateLine == null) {
                break missingId;
            }

            id = R.id.viewPhoneStateSpace;
            View viewPhoneStateSpace = rootView.findViewById(id);
            if (viewPhoneStateSpace == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed in is not a FrameLayout, even
            // when every child id was found.
            return new DialogProtocolPermissionFragmentBinding((FrameLayout) rootView,
                    llExternalPermission, llLocationPermission, llPhoneStatePermission,
                    tvExternalAgree, tvExternalDisagree, tvExternalTitle, tvLocationAgree,
                    tvLocationDisAgree, tvLocationTitle, tvPhoneStateAgree, tvPhoneStateDisAgree,
                    tvPhoneStateTitle, viewExternal, viewExternalLine, viewExternalSpace,
                    viewLocationLine, viewLocationSpace, viewLocationState, viewPhoneState,
                    viewPhoneStateLine, viewPhoneStateSpace);
        }
        // This local String shares its name with the block label, which Java allows because labels
        // and variables live in separate namespaces. getResourceName turns the int id into its
        // "package:type/name" form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException here, at bind time, rather than later at
        // first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
