/*
 * Binds the item_feedback_attachment layout, a FrameLayout root holding two image views, to typed
 * fields. The inflate overloads create the views and call bind. bind checks iv_delete and then
 * iv_img and stops at the first one absent. It then throws NullPointerException with that id's
 * resource name instead of returning a partial binding.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.telriro.show.R;

public final class ItemFeedbackAttachmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    /**
     * The lookup must find a ShapeableImageView. A plain ImageView under R.id.iv_img would throw
     * ClassCastException in bind.
     */
    @NonNull
    public final ShapeableImageView ivImg;

    private ItemFeedbackAttachmentBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivDelete, @NonNull ShapeableImageView ivImg) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivImg = ivImg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedbackAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedbackAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutParams come from parent while attaching is left to the addView below.
        // attachToParent true with a null parent throws there.
        View root = inflater.inflate(R.layout.item_feedback_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedbackAttachmentBinding bind(@NonNull View rootView) {
        int id;
        // When iv_delete is missing, the break happens first, id stays R.id.iv_delete, and iv_img
        // is never searched.
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ShapeableImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root. Any other type throws ClassCastException.
            return new ItemFeedbackAttachmentBinding((FrameLayout) rootView, ivDelete, ivImg);
        }
        // getResourceName gives the readable name of the id held at the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
