/*
 * Wraps the invite item layout: a ConstraintLayout root holding a user image and two text views.
 * The inflate overloads build the item_mgs_room_invite layout and end in bind, and bind can also
 * take a view inflated elsewhere, resolving each child once by ID so callers reuse the fields
 * instead of repeated findViewById calls.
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

public final class ItemMgsRoomInviteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imgMgsUser;
    @NonNull
    public final TextView tvExternalAddFriend;
    @NonNull
    public final TextView tvUserName;

    private ItemMgsRoomInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMgsUser, @NonNull TextView tvExternalAddFriend, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.imgMgsUser = imgMgsUser;
        this.tvExternalAddFriend = tvExternalAddFriend;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static ItemMgsRoomInviteBinding bind(@NonNull View view) {
        // i always holds the ID about to be looked up, so the exception below names the first
        // child that came back null; if img_mgs_user is found but tv_external_add_friend is not,
        // the message names tv_external_add_friend.
        int i = R.id.img_mgs_user;
        ImageView imgMgsUser = (ImageView) view.findViewById(R.id.img_mgs_user);
        if (imgMgsUser != null) {
            i = R.id.tv_external_add_friend;
            TextView tvExternalAddFriend = (TextView) view.findViewById(R.id.tv_external_add_friend);
            if (tvExternalAddFriend != null) {
                i = R.id.tv_user_name;
                TextView tvUserName = (TextView) view.findViewById(R.id.tv_user_name);
                if (tvUserName != null) {
                    // Reached only when all three lookups succeed; the root cast is unchecked and
                    // throws ClassCastException if the root is not a ConstraintLayout.
                    return new ItemMgsRoomInviteBinding((ConstraintLayout) view, imgMgsUser, tvExternalAddFriend, tvUserName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemMgsRoomInviteBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemMgsRoomInviteBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params for the root here; attaching happens below, and a
        // true flag needs a non-null viewGroup because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.item_mgs_room_invite, viewGroup, false);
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
