/*
 * Binds friend search results to rows of a list that supports load-more through LoadMoreModule.
 * Each row shows the avatar via Glide, the display name, the display number, an optional
 * recently-played line and an add or added state label. All of the state label's styling is
 * derived from bothFriend and isSelf.
 */
package com.meta.box.ui.im.friendsearch;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bumptech.glide.RequestManager;
import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.data.model.im.FriendSearchInfo;
import com.meta.box.databinding.AdapterFriendSearchBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.telriro.show.R;

import java.util.Arrays;

import kotlin.text.StringsKt;
public final class FriendSearchAdapter extends
        BaseAdapter<FriendSearchInfo, AdapterFriendSearchBinding> implements LoadMoreModule {
    private final RequestManager glide;

    public FriendSearchAdapter(RequestManager requestManager) {
        super(null, 1, null);
        this.glide = requestManager;
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterFriendSearchBinding> baseVBViewHolder, FriendSearchInfo friendSearchInfo) {
        AdapterFriendSearchBinding binding = baseVBViewHolder.binding;
        this.glide.load(friendSearchInfo.getAvatar()).into(binding.ivAvatar);
        binding.tvFriendName.setText(friendSearchInfo.getDisplayName());
        Context context = getContext();
        binding.tv233Count.setText(friendSearchInfo.getDisplayMetaNumber());
        TextView tvRecentlyPlayed = binding.tvRecentlyPlayed;
        // The recently-played text is always formatted, even when the game name is blank. Its
        // visibility is decided at the end of convert.
        String string = context.getString(R.string.recently_played_fromatted);
        String format = String.format(string, Arrays.copyOf(new Object[]{friendSearchInfo.getLastPlayGameName()}, 1));
        tvRecentlyPlayed.setText(format);
        AppCompatTextView tvState = binding.tvState;
        // The label is hidden for the searcher's own entry, but its text, color and typeface are
        // still set below.
        CoroutineUtils.setVisible(tvState, !friendSearchInfo.isSelf(), false, 2);
        // bothFriend picks all three styles together: friend_added with color_050A1C_80 and the
        // default typeface, or friend_add with color_050A1C in bold.
        binding.tvState.setText(getContext().getText(friendSearchInfo.getBothFriend() ? R.string.friend_added : R.string.friend_add));
        binding.tvState.setTextColor(ContextCompat.getColor(getContext(), friendSearchInfo.getBothFriend() ? R.color.color_050A1C_80 : R.color.color_050A1C));
        binding.tvState.setTypeface(friendSearchInfo.getBothFriend() ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        AppCompatTextView recentlyPlayedView = binding.tvRecentlyPlayed;
        String lastPlayGameName = friendSearchInfo.getLastPlayGameName();
        // Visible only when the last played game name is non-null and contains at least one
        // non-whitespace character.
        CoroutineUtils.setVisible(recentlyPlayedView, !(lastPlayGameName == null || StringsKt.isBlank(lastPlayGameName)), false, 2);
    }

    @Override
    public AdapterFriendSearchBinding viewBinding(ViewGroup viewGroup, int i) {
        // Inflates with the parent's context and without attaching.
        return AdapterFriendSearchBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    }
}
