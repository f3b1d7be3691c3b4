/*
 * Binds the view_friend_list_empty layout: a ConstraintLayout root, also exposed as clEmptyLayout,
 * holding an ImageView and a TextView. inflate builds the tree and calls bind, which casts the
 * root and then looks up the two children by id. It throws a NullPointerException naming the first
 * missing one. The child ids match those used by ViewFriendEmptyBinding.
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

public final class ViewFriendListEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView: bind assigns the cast root here, not a looked-up child.
     */
    @NonNull
    public final ConstraintLayout clEmptyLayout;
    @NonNull
    public final ImageView ivNoFriendTipImg;
    @NonNull
    public final TextView tvNoFriendTipText;

    private ViewFriendListEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clEmptyLayout, @NonNull ImageView ivNoFriendTipImg, @NonNull TextView tvNoFriendTipText) {
        this.rootView = rootView;
        this.clEmptyLayout = clEmptyLayout;
        this.ivNoFriendTipImg = ivNoFriendTipImg;
        this.tvNoFriendTipText = tvNoFriendTipText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFriendListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFriendListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent shapes the layout params only, and attaching is left to the next step.
        View root = inflater.inflate(R.layout.view_friend_list_empty, parent, false);
        if (attachToParent) {
            // Only runs with attachToParent true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFriendListEmptyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Throws ClassCastException if the root is not a ConstraintLayout, before either
            // lookup. Because it is the root itself, this field can never trigger the missing-view
            // error.
            ConstraintLayout clEmptyLayout = (ConstraintLayout) rootView;

            id = R.id.iv_no_friend_tip_img;
            ImageView ivNoFriendTipImg = rootView.findViewById(id);
            if (ivNoFriendTipImg == null) {
                break missingId;
            }

            id = R.id.tv_no_friend_tip_text;
            TextView tvNoFriendTipText = rootView.findViewById(id);
            if (tvNoFriendTipText == null) {
                // With the image found but the text missing, id is tv_no_friend_tip_text when the
                // block is left.
                break missingId;
            }

            return new ViewFriendListEmptyBinding((ConstraintLayout) rootView, clEmptyLayout, ivNoFriendTipImg,
                    tvNoFriendTipText);
        }
        // id holds whichever lookup failed last before the break, and getResourceName turns it
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
