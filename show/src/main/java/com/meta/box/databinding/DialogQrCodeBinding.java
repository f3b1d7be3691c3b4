/*
 * Binds the dialog_qr_code layout to typed references for twelve views: images, texts, a Space and
 * plain Views under a ConstraintLayout root. inflate builds the tree and passes its root to bind.
 * bind looks up each id in a fixed order and throws on the first one missing; only a complete set
 * reaches the private constructor. The same bind path serves trees inflated elsewhere.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.telriro.show.R;

/**
 * Instances hold references only; they keep no other state and do not track later changes to the
 * tree.
 */
public final class DialogQrCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as android.widget.Space, so a layout that puts a different widget class under
     * bottomSpace fails when that view is assigned during bind.
     */
    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final ImageView ivGameBg;

    @NonNull
    public final ImageView ivQrCode;

    /**
     * ShapeableImageView comes from the Material components library, which must therefore be on
     * the classpath for this binding to compile.
     */
    @NonNull
    public final ShapeableImageView ivUserAvatar;

    @NonNull
    public final TextView tv233Count;

    @NonNull
    public final TextView tv233CountTip;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvQrCodeTips;

    @NonNull
    public final View view233CountBg;

    @NonNull
    public final View viewBg;

    @NonNull
    public final View viewLine;

    /**
     * Private constructor; bind is its only caller, so every stored reference is non-null.
     */
    private DialogQrCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
            @NonNull AppCompatImageView ivClose, @NonNull ImageView ivGameBg,
            @NonNull ImageView ivQrCode, @NonNull ShapeableImageView ivUserAvatar,
            @NonNull TextView tv233Count, @NonNull TextView tv233CountTip, @NonNull TextView tvName,
            @NonNull TextView tvQrCodeTips, @NonNull View view233CountBg, @NonNull View viewBg,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.ivClose = ivClose;
        this.ivGameBg = ivGameBg;
        this.ivQrCode = ivQrCode;
        this.ivUserAvatar = ivUserAvatar;
        this.tv233Count = tv233Count;
        this.tv233CountTip = tv233CountTip;
        this.tvName = tvName;
        this.tvQrCodeTips = tvQrCodeTips;
        this.view233CountBg = view233CountBg;
        this.viewBg = viewBg;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; attachment happens below only when requested, and then
        // parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order runs from bottomSpace to viewLine; with several ids missing, the exception
     * names the earliest one in that order.
     */
    @NonNull
    public static DialogQrCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottomSpace;
            Space bottomSpace = rootView.findViewById(id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivGameBg;
            ImageView ivGameBg = rootView.findViewById(id);
            if (ivGameBg == null) {
                break missingId;
            }

            id = R.id.ivQrCode;
            ImageView ivQrCode = rootView.findViewById(id);
            if (ivQrCode == null) {
                break missingId;
            }

            // The resource id here is snake_case (iv_user_avatar) while the field is camelCase, so
            // renaming the id in the layout needs this line changed too.
            id = R.id.iv_user_avatar;
            ShapeableImageView ivUserAvatar = rootView.findViewById(id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.tv233Count;
            TextView tv233Count = rootView.findViewById(id);
            if (tv233Count == null) {
                break missingId;
            }

            id = R.id.tv233CountTip;
            TextView tv233CountTip = rootView.findViewById(id);
            if (tv233CountTip == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvQrCodeTips;
            TextView tvQrCodeTips = rootView.findViewById(id);
            if (tvQrCodeTips == null) {
                break missingId;
            }

            id = R.id.view233CountBg;
            View view233CountBg = rootView.findViewById(id);
            if (view233CountBg == null) {
                break missingId;
            }

            // Likewise view_bg maps to the field viewBg; most other ids in this layout match their
            // field names exactly.
            id = R.id.view_bg;
            View viewBg = rootView.findViewById(id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new DialogQrCodeBinding((ConstraintLayout) rootView, bottomSpace, ivClose,
                    ivGameBg, ivQrCode, ivUserAvatar, tv233Count, tv233CountTip, tvName, tvQrCodeTips,
                    view233CountBg, viewBg, viewLine);
        }
        // Converts the failing int id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
