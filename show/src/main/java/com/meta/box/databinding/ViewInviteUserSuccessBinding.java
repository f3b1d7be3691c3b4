/*
 * Binds the view_invite_user_success layout, whose ConstraintLayout root holds an inner
 * ConstraintLayout, two image views and two text views. inflate creates the layout and passes it
 * to bind. bind looks up each of the five children by id and returns an instance only when all
 * exist; otherwise it throws with the resource name of the first missing id.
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

public final class ViewInviteUserSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clInviteView;

    @NonNull
    public final ImageView ivInviteClose;

    @NonNull
    public final ImageView ivInviteSuccess;

    @NonNull
    public final TextView tvInviteContent;

    @NonNull
    public final TextView tvInviteSuccess;

    /**
     * Only bind calls this, after all five lookups succeeded, so no argument is null.
     */
    private ViewInviteUserSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clInviteView, @NonNull ImageView ivInviteClose,
            @NonNull ImageView ivInviteSuccess, @NonNull TextView tvInviteContent,
            @NonNull TextView tvInviteSuccess) {
        this.rootView = rootView;
        this.clInviteView = clInviteView;
        this.ivInviteClose = ivInviteClose;
        this.ivInviteSuccess = ivInviteSuccess;
        this.tvInviteContent = tvInviteContent;
        this.tvInviteSuccess = tvInviteSuccess;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInviteUserSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInviteUserSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the branch below, so bind always gets the inflated root; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_invite_user_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInviteUserSuccessBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order; e.g. if iv_invite_success and tv_invite_content are both
        // missing, id ends as R.id.iv_invite_success and that name is reported.
        missingId: {
            id = R.id.cl_invite_view;
            // cl_invite_view must be a ConstraintLayout; another type makes this cast throw
            // ClassCastException.
            ConstraintLayout clInviteView = (ConstraintLayout) rootView.findViewById(id);
            if (clInviteView == null) {
                break missingId;
            }

            id = R.id.iv_invite_close;
            ImageView ivInviteClose = (ImageView) rootView.findViewById(id);
            if (ivInviteClose == null) {
                break missingId;
            }

            id = R.id.iv_invite_success;
            ImageView ivInviteSuccess = (ImageView) rootView.findViewById(id);
            if (ivInviteSuccess == null) {
                break missingId;
            }

            id = R.id.tv_invite_content;
            TextView tvInviteContent = (TextView) rootView.findViewById(id);
            if (tvInviteContent == null) {
                break missingId;
            }

            id = R.id.tv_invite_success;
            TextView tvInviteSuccess = (TextView) rootView.findViewById(id);
            if (tvInviteSuccess == null) {
                break missingId;
            }

            // The root given to bind must itself be a ConstraintLayout for this cast to succeed.
            return new ViewInviteUserSuccessBinding((ConstraintLayout) rootView, clInviteView,
                    ivInviteClose, ivInviteSuccess, tvInviteContent, tvInviteSuccess);
        }
        // Reached only through a break, with id holding the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
