/*
 * Inflates the adapter_game_mgs_friend layout, or takes a view inflated elsewhere, and resolves
 * six child views by resource ID into final typed fields. The RelativeLayout root is kept private
 * and returned by getRoot. Both inflate overloads end in bind, so every instance comes from the
 * one lookup path, and the private constructor only stores what bind found. If any view is
 * missing, bind throws instead of returning a partly filled binding, so callers can read each
 * public field without null checks.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class AdapterGameMgsFriendBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivMgsRoomMyFriendAvatar;

    @NonNull
    public final LinearLayout llMgsRoomMyFriendInfo;

    @NonNull
    public final RelativeLayout rlMgsRoomMyFriendContent;

    @NonNull
    public final TextView tvMgsRoomMyFriendInvite;

    @NonNull
    public final TextView tvMgsRoomMyFriendName;

    @NonNull
    public final TextView tvMgsRoomMyFriendStatus;

    private AdapterGameMgsFriendBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivMgsRoomMyFriendAvatar, @NonNull LinearLayout llMgsRoomMyFriendInfo,
            @NonNull RelativeLayout rlMgsRoomMyFriendContent, @NonNull TextView tvMgsRoomMyFriendInvite,
            @NonNull TextView tvMgsRoomMyFriendName, @NonNull TextView tvMgsRoomMyFriendStatus) {
        this.rootView = rootView;
        this.ivMgsRoomMyFriendAvatar = ivMgsRoomMyFriendAvatar;
        this.llMgsRoomMyFriendInfo = llMgsRoomMyFriendInfo;
        this.rlMgsRoomMyFriendContent = rlMgsRoomMyFriendContent;
        this.tvMgsRoomMyFriendInvite = tvMgsRoomMyFriendInvite;
        this.tvMgsRoomMyFriendName = tvMgsRoomMyFriendName;
        this.tvMgsRoomMyFriendStatus = tvMgsRoomMyFriendStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterGameMgsFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterGameMgsFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build layout parameters for the root from it,
        // but false keeps the inflater from attaching; attachment happens only through addView
        // below, and a true flag with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.adapter_game_mgs_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterGameMgsFriendBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a break leaves the labeled block it still holds
        // the ID of the view that was not found.
        int id;
        // Lookups run in the listed order and stop at the first null, so only the first missing ID
        // is reported even if later ones are also absent.
        missingId: {
            id = R.id.iv_mgs_room_my_friend_avatar;
            ImageView ivMgsRoomMyFriendAvatar = rootView.findViewById(id);
            if (ivMgsRoomMyFriendAvatar == null) {
                break missingId;
            }

            id = R.id.ll_mgs_room_my_friend_info;
            LinearLayout llMgsRoomMyFriendInfo = rootView.findViewById(id);
            if (llMgsRoomMyFriendInfo == null) {
                break missingId;
            }

            id = R.id.rl_mgs_room_my_friend_content;
            RelativeLayout rlMgsRoomMyFriendContent = rootView.findViewById(id);
            if (rlMgsRoomMyFriendContent == null) {
                break missingId;
            }

            id = R.id.tv_mgs_room_my_friend_invite;
            TextView tvMgsRoomMyFriendInvite = rootView.findViewById(id);
            if (tvMgsRoomMyFriendInvite == null) {
                break missingId;
            }

            id = R.id.tv_mgs_room_my_friend_name;
            TextView tvMgsRoomMyFriendName = rootView.findViewById(id);
            if (tvMgsRoomMyFriendName == null) {
                break missingId;
            }

            id = R.id.tv_mgs_room_my_friend_status;
            TextView tvMgsRoomMyFriendStatus = rootView.findViewById(id);
            if (tvMgsRoomMyFriendStatus == null) {
                break missingId;
            }

            // The cast needs the bound root to be a RelativeLayout; a root of another class throws
            // ClassCastException here, after all six children were found.
            return new AdapterGameMgsFriendBinding((RelativeLayout) rootView, ivMgsRoomMyFriendAvatar,
                    llMgsRoomMyFriendInfo, rlMgsRoomMyFriendContent, tvMgsRoomMyFriendInvite, tvMgsRoomMyFriendName,
                    tvMgsRoomMyFriendStatus);
        }
        // Reached only through a break. getResourceName turns the integer ID into its full
        // package:type/entry name for the message, and throws Resources.NotFoundException if these
        // resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
