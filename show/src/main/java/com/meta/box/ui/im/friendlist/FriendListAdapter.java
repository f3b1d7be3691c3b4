/*
 * Binds friend entries to list rows. Each row shows the remark or name, the avatar loaded through
 * the supplied Glide request manager, a divider that is hidden on the final row, and an activity
 * line whose text and color follow the friend's status. List updates go through the base differ
 * adapter with DIFF_CALLBACK, so rows are matched by uuid and rebound only when a displayed field
 * changes. convert is the per-row entry point; it sets the plain fields first and then hands the
 * status line to updateFriendActiveStatus.
 */
package com.meta.box.ui.im.friendlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DiffUtil;

import com.meta.box.core.util.TimeFormatter;
import com.bumptech.glide.RequestManager;
import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.biz.friend.internal.model.FriendStatus;
import com.meta.box.biz.friend.internal.model.FriendStatusKt;
import com.meta.box.biz.friend.internal.model.GameStatus;
import com.meta.box.biz.friend.internal.model.PlayTimeStatus;
import com.meta.box.biz.friend.model.FriendInfo;
import com.meta.box.databinding.AdapterFriendListBinding;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.telriro.show.R;

import java.util.Arrays;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
/**
 * @description: 好友列表
 **/
public final class FriendListAdapter extends BaseDifferAdapter<FriendInfo, AdapterFriendListBinding> {

    public static final Companion Companion = new Companion(null);
    /**
     * An item's identity is its uuid alone. Contents compare uuid, name, remark, avatar and
     * status, which are the fields a row renders, so a change in any other FriendInfo field does
     * not cause a rebind.
     */
    private static final DiffUtil.ItemCallback<FriendInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<FriendInfo>() {
        @Override
        public boolean areContentsTheSame(FriendInfo friendInfo, FriendInfo newItem) {
            return Intrinsics.areEqual(friendInfo.getUuid(), newItem.getUuid()) && Intrinsics.areEqual(friendInfo.getName(), newItem.getName()) && Intrinsics.areEqual(friendInfo.getRemark(), newItem.getRemark()) && Intrinsics.areEqual(friendInfo.getAvatar(), newItem.getAvatar()) && Intrinsics.areEqual(friendInfo.getStatus(), newItem.getStatus());
        }

        @Override
        public boolean areItemsTheSame(FriendInfo friendInfo, FriendInfo newItem) {
            return Intrinsics.areEqual(friendInfo.getUuid(), newItem.getUuid());
        }
    };
    /**
     * Supplied by the caller and used for every avatar load in convert.
     */
    private final RequestManager glide;

    public FriendListAdapter(RequestManager requestManager) {
        super(DIFF_CALLBACK);
        this.glide = requestManager;
    }

    /**
     * Hides the status view when status is null, but the mapping below still runs in that case.
     * Codes 1 and 2 use color_ff8624, and codes 3 and 4 use color_b9babb. Any code outside 1 to 4
     * returns without touching the text or the color.
     */
    private final void updateFriendActiveStatus(AdapterFriendListBinding adapterFriendListBinding, FriendInfo friendInfo) {
        AppCompatTextView appCompatTextView = adapterFriendListBinding.tvFriendActiveStatus;
        CoroutineUtils.setVisible(appCompatTextView, friendInfo.getStatus() != null, false, 2);
        // 1: playing, 2: online, 3: last online, 4: offline
        int localStatus = FriendStatusKt.toLocalStatus(friendInfo.getStatus());
        if (localStatus != 1) {
            if (localStatus != 2) {
                if (localStatus == 3) {
                    FriendStatus friendStatus = friendInfo.getStatus();
                    PlayTimeStatus playTime = friendStatus != null ? friendStatus.getPlayTime() : null;
                    // A missing play-time object or a missing game time falls back to 0, and that
                    // 0 is still passed to the time formatter.
                    long longValue = 0L;
                    if (playTime != null) {
                        Long gameTime = playTime.getGameTime();
                        if (gameTime != null) {
                            longValue = gameTime;
                        }
                    }
                    adapterFriendListBinding.tvFriendActiveStatus.setTextColor(getContext().getResources().getColor(R.color.color_b9babb));
                    TextView tvFriendActiveStatus = adapterFriendListBinding.tvFriendActiveStatus;
                    // The template takes two arguments. The first is the formatted game time and
                    // the second is the game name, with a null name replaced by an empty string.
                    // For example, a status with no play time formats time 0 and an empty name.
                    String string = getContext().getString(R.string.last_online_formatted);
                    Object[] formatArgs = new Object[2];
                    TimeFormatter timeFormatter = TimeFormatter.INSTANCE;
                    Context context = getContext();
                    formatArgs[0] = TimeFormatter.formatTime(context, longValue);
                    String gameName = playTime != null ? playTime.getGameName() : null;
                    formatArgs[1] = gameName == null ? "" : gameName;
                    String format = String.format(string, Arrays.copyOf(formatArgs, 2));
                    tvFriendActiveStatus.setText(format);
                    return;
                } else if (localStatus != 4) {
                    return;
                } else {
                    adapterFriendListBinding.tvFriendActiveStatus.setTextColor(getContext().getResources().getColor(R.color.color_b9babb));
                    adapterFriendListBinding.tvFriendActiveStatus.setText(getContext().getString(R.string.offline_status));
                }
            } else {
                adapterFriendListBinding.tvFriendActiveStatus.setTextColor(getContext().getResources().getColor(R.color.color_ff8624));
                adapterFriendListBinding.tvFriendActiveStatus.setText(getContext().getString(R.string.online_status));
                return;
            }
        } else {
            // For code 1 the template takes a single argument, the game name read from the game
            // status.
            adapterFriendListBinding.tvFriendActiveStatus.setTextColor(getContext().getResources().getColor(R.color.color_ff8624));
            TextView tvFriendActiveStatus = adapterFriendListBinding.tvFriendActiveStatus;
            String string = getContext().getString(R.string.playing_formatted);
            Object[] formatArgs = new Object[1];
            String gameName = null;
            FriendStatus status = friendInfo.getStatus();
            if (status != null) {
                GameStatus gameStatus = status.getGameStatus();
                if (gameStatus != null) {
                    gameName = gameStatus.getGameName();
                }
            }
            formatArgs[0] = gameName;
            String format = String.format(string, Arrays.copyOf(formatArgs, 1));
            tvFriendActiveStatus.setText(format);
        }
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterFriendListBinding> baseVBViewHolder, FriendInfo friendInfo) {
        AdapterFriendListBinding binding = baseVBViewHolder.binding;
        // the last item has no divider
        boolean isLast = getItem(getDefItemCount() - 1) == friendInfo;
        View vDivider = binding.vDivider;
        CoroutineUtils.setVisible(vDivider, !isLast, false, 2);
        TextView tvFriendName = binding.tvFriendName;
        String remark = friendInfo.getRemark();
        // A remark that is null or contains only whitespace falls back to the name. For example, a
        // remark of "  " shows the name.
        tvFriendName.setText((remark == null || StringsKt.isBlank(remark)) ? friendInfo.getName() : friendInfo.getRemark());
        this.glide.load(friendInfo.getAvatar()).into(binding.ivAvatar);
        updateFriendActiveStatus(binding, friendInfo);
    }

    @Override
    public AdapterFriendListBinding viewBinding(ViewGroup viewGroup, int i) {
        // Inflates against the parent without attaching, so the RecyclerView attaches the row
        // itself.
        return AdapterFriendListBinding.inflate(LayoutInflater.from(getContext()), viewGroup, false);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
