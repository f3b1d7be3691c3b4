/*
 * Binds the view_friend_error layout, a ConstraintLayout root with an ImageView and a TextView
 * found by the ids iv_error_tip_img and tv_error_tip_text. inflate creates the tree and passes its
 * root to bind. bind either returns a binding holding both children or throws a
 * NullPointerException naming the first id not found.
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

public final class ViewFriendErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivErrorTipImg;
    @NonNull
    public final TextView tvErrorTipText;

    private ViewFriendErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivErrorTipImg, @NonNull TextView tvErrorTipText) {
        this.rootView = rootView;
        this.ivErrorTipImg = ivErrorTipImg;
        this.tvErrorTipText = tvErrorTipText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFriendErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFriendErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here, so the view is attached once, in the next step,
        // and only if asked.
        View root = inflater.inflate(R.layout.view_friend_error, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or addView is called on null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFriendErrorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The image is looked up first, so if both children are absent the message names
            // iv_error_tip_img.
            id = R.id.iv_error_tip_img;
            ImageView ivErrorTipImg = rootView.findViewById(id);
            if (ivErrorTipImg == null) {
                break missingId;
            }

            id = R.id.tv_error_tip_text;
            TextView tvErrorTipText = rootView.findViewById(id);
            if (tvErrorTipText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ViewFriendErrorBinding((ConstraintLayout) rootView, ivErrorTipImg, tvErrorTipText);
        }
        // Converts the failed id into its full resource name. This throws
        // Resources.NotFoundException if the id is not in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
