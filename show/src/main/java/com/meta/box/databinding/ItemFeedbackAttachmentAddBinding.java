/*
 * Binds the item_feedback_attachment_add layout, a ConstraintLayout root with one image child and
 * one text child. Inflation goes through the inflate overloads into bind. bind checks the two ids
 * in order and throws NullPointerException naming the first one missing, so a returned binding
 * always holds both children.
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

public final class ItemFeedbackAttachmentAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field is typed ImageView, so the view under R.id.tv_plus_symbol must be an ImageView or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView tvPlusSymbol;

    @NonNull
    public final TextView tvUploadImg;

    private ItemFeedbackAttachmentAddBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView tvPlusSymbol, @NonNull TextView tvUploadImg) {
        this.rootView = rootView;
        this.tvPlusSymbol = tvPlusSymbol;
        this.tvUploadImg = tvUploadImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedbackAttachmentAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedbackAttachmentAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root gets LayoutParams from parent but is attached only by the addView below. That
        // call needs a non-null parent.
        View root = inflater.inflate(R.layout.item_feedback_attachment_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedbackAttachmentAddBinding bind(@NonNull View rootView) {
        int id;
        // If tv_plus_symbol is found and tv_upload_img is not, id is R.id.tv_upload_img at the
        // break, and the message names that resource.
        missingId: {
            id = R.id.tv_plus_symbol;
            ImageView tvPlusSymbol = rootView.findViewById(id);
            if (tvPlusSymbol == null) {
                break missingId;
            }

            id = R.id.tv_upload_img;
            TextView tvUploadImg = rootView.findViewById(id);
            if (tvUploadImg == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new ItemFeedbackAttachmentAddBinding((ConstraintLayout) rootView, tvPlusSymbol,
                    tvUploadImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
