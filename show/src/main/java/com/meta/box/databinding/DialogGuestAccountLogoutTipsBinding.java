/*
 * Wraps the dialog_guest_account_logout_tips layout so its ConstraintLayout root and five required
 * children can be reached through final fields. Control runs from inflate to bind, which resolves
 * ivClose, ivIcon, tvContent, tvSetPswd and tvTitle in that order. It throws a
 * NullPointerException with the resource name of the first one absent, so a half-filled binding
 * never exists.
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

public final class DialogGuestAccountLogoutTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvSetPswd;

    @NonNull
    public final TextView tvTitle;

    private DialogGuestAccountLogoutTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull TextView tvContent, @NonNull TextView tvSetPswd, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvSetPswd = tvSetPswd;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same root view that was passed to bind; after the one-argument inflate it has no
     * parent until the caller adds it somewhere.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGuestAccountLogoutTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGuestAccountLogoutTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_guest_account_logout_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGuestAccountLogoutTipsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each failed check breaks with id already set to the lookup that failed, so the order of
        // the steps below decides which id is named when several are missing; with ivIcon and
        // tvTitle both absent, ivIcon is reported.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvSetPswd;
            TextView tvSetPswd = rootView.findViewById(id);
            if (tvSetPswd == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogGuestAccountLogoutTipsBinding((ConstraintLayout) rootView, ivClose,
                    ivIcon, tvContent, tvSetPswd, tvTitle);
        }
        // Runs only after a break; the root's Resources must know the id, otherwise
        // getResourceName itself throws Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
