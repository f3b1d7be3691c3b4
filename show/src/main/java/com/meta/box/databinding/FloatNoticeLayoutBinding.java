/*
 * Gives typed access to the views of the float_notice_layout layout: a RelativeLayout root with
 * accept and refuse text buttons, a user head image, and title and content text views. inflate
 * builds the layout and routes its root to bind. bind resolves the children by id and builds the
 * holder once all are present.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class FloatNoticeLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView btnInviteAgree;
    @NonNull
    public final TextView btnInviteRefuse;
    /**
     * Holds the same object as rootView. bind passes the cast root for both arguments, so this
     * field is the layout root itself and not a child.
     */
    @NonNull
    public final RelativeLayout floatNoticeRootLayout;
    @NonNull
    public final ImageView ivUserHead;
    @NonNull
    public final TextView tvInviteContent;
    @NonNull
    public final TextView tvInviteTitle;

    private FloatNoticeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnInviteAgree, @NonNull TextView btnInviteRefuse, @NonNull RelativeLayout floatNoticeRootLayout, @NonNull ImageView ivUserHead, @NonNull TextView tvInviteContent, @NonNull TextView tvInviteTitle) {
        this.rootView = rootView;
        this.btnInviteAgree = btnInviteAgree;
        this.btnInviteRefuse = btnInviteRefuse;
        this.floatNoticeRootLayout = floatNoticeRootLayout;
        this.ivUserHead = ivUserHead;
        this.tvInviteContent = tvInviteContent;
        this.tvInviteTitle = tvInviteTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Unlike the other views, the root RelativeLayout needs no findViewById, because it is the
     * view passed in. The cast sits after the two button lookups. A view of another type therefore
     * fails with the missing-view exception if a button id is absent, but with a
     * ClassCastException once both buttons are found, before the remaining three lookups run.
     */
    @NonNull
    public static FloatNoticeLayoutBinding bind(@NonNull View view) {
        int id = R.id.btn_invite_agree;
        TextView btnInviteAgree = view.findViewById(R.id.btn_invite_agree);
        if (btnInviteAgree != null) {
            id = R.id.btn_invite_refuse;
            TextView btnInviteRefuse = view.findViewById(R.id.btn_invite_refuse);
            if (btnInviteRefuse != null) {
                RelativeLayout relativeLayout = (RelativeLayout) view;
                id = R.id.iv_user_head;
                ImageView ivUserHead = view.findViewById(R.id.iv_user_head);
                if (ivUserHead != null) {
                    id = R.id.tv_invite_content;
                    TextView tvInviteContent = view.findViewById(R.id.tv_invite_content);
                    if (tvInviteContent != null) {
                        id = R.id.tv_invite_title;
                        TextView tvInviteTitle = view.findViewById(R.id.tv_invite_title);
                        if (tvInviteTitle != null) {
                            return new FloatNoticeLayoutBinding(relativeLayout, btnInviteAgree, btnInviteRefuse, relativeLayout, ivUserHead, tvInviteContent, tvInviteTitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FloatNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Inflated without attaching so addView is applied only when requested, leaving bind to
        // work on the notice layout's root.
        View infalte = inflater.inflate(R.layout.float_notice_layout, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(infalte);
        }
        return bind(infalte);
    }
}
