/*
 * Binds the dialog_real_account_logout_tips layout to typed references for seven views under a
 * ConstraintLayout root: two ImageViews, a ConstraintLayout and four TextViews. Both inflate
 * overloads end in bind, which resolves ids in a fixed order and throws NullPointerException
 * naming the first one missing. Only a complete set reaches the private constructor, so every
 * public field is non-null.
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

/**
 * Holds references only; nothing here sets text or listeners.
 */
public final class DialogRealAccountLogoutTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivIcon;

    /**
     * llInfo is typed as ConstraintLayout, so the ll_info element in the layout must be that
     * class, or a subclass.
     */
    @NonNull
    public final ConstraintLayout llInfo;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvMetaNumber;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind, after all seven lookups have succeeded.
     */
    private DialogRealAccountLogoutTipsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
            @NonNull ConstraintLayout llInfo, @NonNull TextView tvLogout,
            @NonNull TextView tvMetaNumber, @NonNull TextView tvNickName,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.llInfo = llInfo;
        this.tvLogout = tvLogout;
        this.tvMetaNumber = tvMetaNumber;
        this.tvNickName = tvNickName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRealAccountLogoutTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRealAccountLogoutTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; attachment happens afterwards only when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_real_account_logout_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRealAccountLogoutTipsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run from ivClose to tvTitle; when several ids are absent, the reported one
            // is the earliest in this order.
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

            // The resource id is ll_info while the field is llInfo; the other ids here match their
            // field names.
            id = R.id.ll_info;
            ConstraintLayout llInfo = rootView.findViewById(id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.tvLogout;
            TextView tvLogout = rootView.findViewById(id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tvMetaNumber;
            TextView tvMetaNumber = rootView.findViewById(id);
            if (tvMetaNumber == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting to ConstraintLayout fails with ClassCastException if the root handed to bind
            // has a different type.
            return new DialogRealAccountLogoutTipsBinding((ConstraintLayout) rootView, ivClose,
                    ivIcon, llInfo, tvLogout, tvMetaNumber, tvNickName, tvTitle);
        }
        // Resolves the failing int id to its resource name so the exception shows which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
