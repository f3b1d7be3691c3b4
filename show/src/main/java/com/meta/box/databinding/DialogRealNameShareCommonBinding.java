/*
 * Binds the dialog_real_name_share_common layout, whose root ConstraintLayout is also exposed as
 * clShareDialog. The layout holds close, QQ and WX images, their LinearLayout rows, a title and an
 * optional tvShareWX text. inflate passes the freshly inflated root to bind. bind requires
 * clDialog, ivShareClose, ivShareQQ, ivShareWX, llShareQQ, llShareWX and tvShareTitle in that
 * order and throws for the first absent one. A null tvShareWX is accepted.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class DialogRealNameShareCommonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clDialog;
    @NonNull
    public final ConstraintLayout clShareDialog;
    @NonNull
    public final ImageView ivShareClose;
    @NonNull
    public final ImageView ivShareQQ;
    @NonNull
    public final ImageView ivShareWX;
    @NonNull
    public final LinearLayout llShareQQ;
    @NonNull
    public final LinearLayout llShareWX;
    @NonNull
    public final TextView tvShareTitle;
    /**
     * Nullable unlike the rest, because bind stores whatever findViewById returns for this id, so
     * callers must null-check it before use.
     */
    @Nullable
    public final TextView tvShareWX;

    private DialogRealNameShareCommonBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clDialog, @NonNull ConstraintLayout clShareDialog, @NonNull ImageView ivShareClose, @NonNull ImageView ivShareQQ, @NonNull ImageView ivShareWX, @NonNull LinearLayout llShareQQ, @NonNull LinearLayout llShareWX, @NonNull TextView tvShareTitle, @Nullable TextView tvShareWX) {
        this.rootView = rootView;
        this.clDialog = clDialog;
        this.clShareDialog = clShareDialog;
        this.ivShareClose = ivShareClose;
        this.ivShareQQ = ivShareQQ;
        this.ivShareWX = ivShareWX;
        this.llShareQQ = llShareQQ;
        this.llShareWX = llShareWX;
        this.tvShareTitle = tvShareTitle;
        this.tvShareWX = tvShareWX;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogRealNameShareCommonBinding bind(@NonNull View rootView) {
        // id tracks the current required lookup so the exception names the first absent view;
        // tvShareWX never sets it because its absence is allowed.
        int id = R.id.clDialog;
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(R.id.clDialog);
        if (constraintLayout != null) {
            // The root is cast only after clDialog is found. A missing clDialog therefore yields
            // the missing-view error first, while a wrong root type fails here with
            // ClassCastException. The root fills both rootView and clShareDialog.
            ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;
            id = R.id.ivShareClose;
            ImageView imageView = (ImageView) rootView.findViewById(R.id.ivShareClose);
            if (imageView != null) {
                id = R.id.ivShareQQ;
                ImageView imageView2 = (ImageView) rootView.findViewById(R.id.ivShareQQ);
                if (imageView2 != null) {
                    id = R.id.ivShareWX;
                    ImageView imageView3 = (ImageView) rootView.findViewById(R.id.ivShareWX);
                    if (imageView3 != null) {
                        id = R.id.llShareQQ;
                        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.llShareQQ);
                        if (linearLayout != null) {
                            id = R.id.llShareWX;
                            LinearLayout linearLayout2 = (LinearLayout) rootView.findViewById(R.id.llShareWX);
                            if (linearLayout2 != null) {
                                id = R.id.tvShareTitle;
                                TextView textView = (TextView) rootView.findViewById(R.id.tvShareTitle);
                                if (textView != null) {
                                    // tvShareWX is looked up inline with no check, so a null
                                    // result goes straight to the constructor. A view under that
                                    // id that is not a TextView would still fail the cast.
                                    return new DialogRealNameShareCommonBinding(constraintLayout2, constraintLayout, constraintLayout2, imageView, imageView2, imageView3, linearLayout, linearLayout2, textView, (TextView) rootView.findViewById(R.id.tvShareWX));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the seven checked ids can appear in this message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogRealNameShareCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRealNameShareCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent. bind runs after the attach, so a missing
        // required view throws with the root already inside parent.
        View root = inflater.inflate(R.layout.dialog_real_name_share_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
