/*
 * Binds the room-user item layout: a ConstraintLayout root holding a ShapeableImageView and two
 * text views. The inflate overloads create the view from item_mgs_room_user and hand it to bind,
 * which resolves the children and builds the holder; a view inflated elsewhere can go straight to
 * bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.telriro.show.R;

public final class ItemMgsRoomUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView imgMgsUser;
    @NonNull
    public final ConstraintLayout llRoomUser;
    @NonNull
    public final TextView tvExternalAddFriend;
    @NonNull
    public final TextView tvUserName;

    private ItemMgsRoomUserBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView imgMgsUser, @NonNull ConstraintLayout llRoomUser, @NonNull TextView tvExternalAddFriend, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.imgMgsUser = imgMgsUser;
        this.llRoomUser = llRoomUser;
        this.tvExternalAddFriend = tvExternalAddFriend;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static ItemMgsRoomUserBinding bind(@NonNull View view) {
        // i tracks the ID currently being looked up, so the exception at the end reports the first
        // child that returned null.
        int i = R.id.img_mgs_user;
        ShapeableImageView imgMgsUser = (ShapeableImageView) view.findViewById(R.id.img_mgs_user);
        if (imgMgsUser != null) {
            // The root is cast only after the image lookup succeeds and is reused for both
            // rootView and llRoomUser; a root that is not a ConstraintLayout throws
            // ClassCastException here, and a missing image is reported first.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.tv_external_add_friend;
            TextView tvExternalAddFriend = (TextView) view.findViewById(R.id.tv_external_add_friend);
            if (tvExternalAddFriend != null) {
                i = R.id.tv_user_name;
                TextView tvUserName = (TextView) view.findViewById(R.id.tv_user_name);
                if (tvUserName != null) {
                    // llRoomUser is not searched by ID, so it and getRoot always return the same
                    // object.
                    return new ItemMgsRoomUserBinding(constraintLayout, imgMgsUser, constraintLayout, tvExternalAddFriend, tvUserName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemMgsRoomUserBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemMgsRoomUserBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against viewGroup without attaching lets the parent supply layout params; the
        // view is added by hand only when attachToParent is true, which then needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_mgs_room_user, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
