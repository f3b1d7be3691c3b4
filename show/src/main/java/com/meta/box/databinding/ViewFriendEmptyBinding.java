/*
 * Binds the view_friend_empty layout, a ConstraintLayout root holding an ImageView and a TextView
 * with the ids iv_no_friend_tip_img and tv_no_friend_tip_text. inflate builds the tree, and bind
 * looks up both children. It returns a binding, or throws a NullPointerException naming the first
 * missing id. ViewFriendListEmptyBinding looks up these same two ids.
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

public final class ViewFriendEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivNoFriendTipImg;
    @NonNull
    public final TextView tvNoFriendTipText;

    private ViewFriendEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNoFriendTipImg, @NonNull TextView tvNoFriendTipText) {
        this.rootView = rootView;
        this.ivNoFriendTipImg = ivNoFriendTipImg;
        this.tvNoFriendTipText = tvNoFriendTipText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFriendEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFriendEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only to derive layout params, so the root is added at most once, below.
        View root = inflater.inflate(R.layout.view_friend_empty, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFriendEmptyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The fields are camelCase but these ids are snake_case, so renaming an id in the
            // layout means changing these constants, not the field names.
            id = R.id.iv_no_friend_tip_img;
            ImageView ivNoFriendTipImg = rootView.findViewById(id);
            if (ivNoFriendTipImg == null) {
                break missingId;
            }

            id = R.id.tv_no_friend_tip_text;
            TextView tvNoFriendTipText = rootView.findViewById(id);
            if (tvNoFriendTipText == null) {
                // Reached when the image exists but the text does not, so id is
                // tv_no_friend_tip_text and the message names it.
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ViewFriendEmptyBinding((ConstraintLayout) rootView, ivNoFriendTipImg, tvNoFriendTipText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
