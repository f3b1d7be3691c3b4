/*
 * Shows the friends who can be invited into a game room, one row per MgsFriendInfo with an avatar,
 * a display name, a status text and an invite button. Rows are matched by the friend's uuid. A
 * content change rebinds the row: the invite flag, last invite time, name, remark, avatar or
 * status. A full bind fills in the name and avatar, then sets the status visibility, the status
 * text and the button state. A bind whose payloads hold PAYLOAD_UPDATE_CLICKED_STATE also
 * reapplies the invite button state, which always follows getClickedInvited.
 */
package com.meta.box.ui.mgs.invite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.meta.box.biz.friend.internal.model.FriendStatus;
import com.meta.box.biz.friend.internal.model.FriendStatusKt;
import com.meta.box.biz.friend.internal.model.GameStatus;
import com.meta.box.biz.friend.model.FriendInfo;
import com.meta.box.data.model.im.MgsFriendInfo;
import com.meta.box.databinding.AdapterGameMgsFriendBinding;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.telriro.show.R;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GameFriendListAdapter extends BaseDifferAdapter<MgsFriendInfo, AdapterGameMgsFriendBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * The payload convert checks for this same literal string, so the two values must stay equal
     * or payload refreshes stop working.
     */
    public static final String PAYLOAD_UPDATE_CLICKED_STATE = "payload_update_clicked_state";
    /**
     * Glide request manager supplied by the caller, used only to load avatars in the full convert.
     */
    private final RequestManager glide;

    /**
     * Identity is the uuid alone, so a friend whose details change keeps the same row and is only
     * rebound, never removed and re-added.
     */
    private static final DiffUtil.ItemCallback<MgsFriendInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<MgsFriendInfo>() {
        @Override
        public boolean areItemsTheSame(MgsFriendInfo oldItem, MgsFriendInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getFriendInfo().getUuid(), newItem.getFriendInfo().getUuid());
        }

        @Override
        public boolean areContentsTheSame(MgsFriendInfo oldItem, MgsFriendInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            FriendInfo oldFriend = oldItem.getFriendInfo();
            FriendInfo newFriend = newItem.getFriendInfo();
            // Any mismatch counts as a change, for example clickedInvited going from false to true
            // for the same uuid, so DiffUtil rebinds that row.
            return oldItem.getClickedInvited() == newItem.getClickedInvited() && oldItem.getLastInviteTime() == newItem.getLastInviteTime() && Intrinsics.areEqual(oldFriend.getUuid(), newFriend.getUuid()) && Intrinsics.areEqual(oldFriend.getName(), newFriend.getName()) && Intrinsics.areEqual(oldFriend.getRemark(), newFriend.getRemark()) && Intrinsics.areEqual(oldFriend.getAvatar(), newFriend.getAvatar()) && Intrinsics.areEqual(oldFriend.getStatus(), newFriend.getStatus());
        }
    };

    public GameFriendListAdapter(RequestManager requestManager) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(requestManager, "glide");
        this.glide = requestManager;
    }

    /**
     * When the friend is marked invited, the button reads already_invite_friend, drops to half
     * opacity and is disabled so it cannot be tapped again. Otherwise it reads invite_friend at
     * full opacity and is enabled.
     */
    private final void setClickedState(MgsFriendInfo mgsFriendInfo, AdapterGameMgsFriendBinding adapterGameMgsFriendBinding) {
        adapterGameMgsFriendBinding.tvMgsRoomMyFriendInvite.setText(getContext().getString(mgsFriendInfo.getClickedInvited() ? R.string.already_invite_friend : R.string.invite_friend));
        adapterGameMgsFriendBinding.tvMgsRoomMyFriendInvite.setAlpha(mgsFriendInfo.getClickedInvited() ? 0.5f : 1.0f);
        adapterGameMgsFriendBinding.tvMgsRoomMyFriendInvite.setEnabled(!mgsFriendInfo.getClickedInvited());
    }

    /**
     * The status text and the invite button are shown only when the local status is 1 or 2; any
     * other value makes both GONE. Status 1 fills playing_formatted with the game name, status 2
     * shows online_status, and other values leave the text as it was.
     */
    private final void updateFriendActiveStatus(AdapterGameMgsFriendBinding adapterGameMgsFriendBinding, MgsFriendInfo mgsFriendInfo) {
        FriendInfo friendInfo = mgsFriendInfo.getFriendInfo();
        boolean active = false;
        if (FriendStatusKt.toLocalStatus(friendInfo.getStatus()) == 2 || FriendStatusKt.toLocalStatus(friendInfo.getStatus()) == 1) {
            active = true;
        }
        View tvMgsRoomMyFriendStatus = adapterGameMgsFriendBinding.tvMgsRoomMyFriendStatus;
        Intrinsics.checkNotNullExpressionValue(tvMgsRoomMyFriendStatus, "binding.tvMgsRoomMyFriendStatus");
        // Hidden views are GONE, so they take no space in the row.
        tvMgsRoomMyFriendStatus.setVisibility(active ? View.VISIBLE : View.GONE);
        View tvMgsRoomMyFriendInvite = adapterGameMgsFriendBinding.tvMgsRoomMyFriendInvite;
        Intrinsics.checkNotNullExpressionValue(tvMgsRoomMyFriendInvite, "binding.tvMgsRoomMyFriendInvite");
        tvMgsRoomMyFriendInvite.setVisibility(active ? View.VISIBLE : View.GONE);
        int localStatus = FriendStatusKt.toLocalStatus(friendInfo.getStatus());
        if (localStatus == 1) {
            TextView textView = adapterGameMgsFriendBinding.tvMgsRoomMyFriendStatus;
            String playingFormat = getContext().getString(R.string.playing_formatted);
            Intrinsics.checkNotNullExpressionValue(playingFormat, "context.getString(R.string.playing_formatted)");
            Object[] formatArgs = new Object[1];
            FriendStatus status = friendInfo.getStatus();
            // gameName stays null when the status or its game status is absent, and the format
            // call still runs with that null argument.
            String gameName = null;
            GameStatus gameStatus;
            if (!(status == null || (gameStatus = status.getGameStatus()) == null)) {
                gameName = gameStatus.getGameName();
            }
            formatArgs[0] = gameName;
            String format = String.format(playingFormat, Arrays.copyOf(formatArgs, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(this, *args)");
            textView.setText(format);
        } else if (localStatus == 2) {
            adapterGameMgsFriendBinding.tvMgsRoomMyFriendStatus.setText(getContext().getString(R.string.online_status));
        }
        // Reapplied on every full bind because recycled rows would otherwise keep the previous
        // friend's button state.
        setClickedState(mgsFriendInfo, adapterGameMgsFriendBinding);
    }

    @Override
    public AdapterGameMgsFriendBinding viewBinding(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated against the parent without attaching, since the RecyclerView attaches the row
        // itself.
        AdapterGameMgsFriendBinding binding = AdapterGameMgsFriendBinding.inflate(LayoutInflater.from(getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), parent, false)");
        return binding;
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterGameMgsFriendBinding> baseVBViewHolder, MgsFriendInfo mgsFriendInfo, List<? extends Object> list) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(mgsFriendInfo, "item");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.convert(baseVBViewHolder, mgsFriendInfo, list);
        if (list.contains("payload_update_clicked_state")) {
            System.currentTimeMillis();
            setClickedState(mgsFriendInfo, baseVBViewHolder.binding);
        }
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterGameMgsFriendBinding> baseVBViewHolder, MgsFriendInfo mgsFriendInfo) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(mgsFriendInfo, "item");
        AdapterGameMgsFriendBinding binding = baseVBViewHolder.binding;
        getItem(getDefItemCount() - 1);
        FriendInfo friendInfo = mgsFriendInfo.getFriendInfo();
        String remark = friendInfo.getRemark();
        // The remark wins unless it is null or blank. For example, a remark of "  " falls back to
        // the friend's name, while "Bob" is shown as is.
        binding.tvMgsRoomMyFriendName.setText(remark == null || StringsKt.isBlank(remark) ? friendInfo.getName() : friendInfo.getRemark());
        ((RequestBuilder) this.glide.load(friendInfo.getAvatar()).circleCrop()).into(binding.ivMgsRoomMyFriendAvatar);
        // Visibility, status text and button state come last, after the name and avatar are set.
        updateFriendActiveStatus(binding, mgsFriendInfo);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
