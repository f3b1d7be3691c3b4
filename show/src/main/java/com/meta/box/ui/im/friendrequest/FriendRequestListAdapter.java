/*
 * Binds each friend request row, showing the avatar through the injected Glide request manager,
 * the name, the reason and the controls that depend on the request's status. The base adapter
 * builds each row binding through viewBinding and then calls convert with the holder and its
 * request. It implements LoadMoreModule, the marker interface that turns on the adapter library's
 * load-more support for this list.
 */
package com.meta.box.ui.im.friendrequest;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bumptech.glide.RequestManager;
import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.biz.friend.model.FriendRequestInfo;
import com.meta.box.databinding.AdapterFriendRequestListBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.telriro.show.R;

/**
 * @description: 好友请求列表
 **/
public final class FriendRequestListAdapter extends
        BaseAdapter<FriendRequestInfo, AdapterFriendRequestListBinding> implements LoadMoreModule {

    private final RequestManager glide;

    /**
     * The request manager is kept only for avatar loads in convert, so those loads follow whatever
     * lifecycle the caller created it with.
     */
    public FriendRequestListAdapter(RequestManager requestManager) {
        super(null, 1, null);
        this.glide = requestManager;
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterFriendRequestListBinding> baseVBViewHolder, FriendRequestInfo friendRequestInfo) {
        AdapterFriendRequestListBinding binding = baseVBViewHolder.binding;
        this.glide.load(friendRequestInfo.getAvatar()).into(binding.ivAvatar);
        binding.tvUserName.setText(friendRequestInfo.getName());
        binding.tvReson.setText(friendRequestInfo.getReason());
        TextView tvDisAgree = binding.tvDisAgree;
        // Status 0 means pending. Only then are the agree and disagree buttons shown, and the
        // state label is hidden.
        CoroutineUtils.setVisible(tvDisAgree, friendRequestInfo.getStatus() == 0, false, 2);
        TextView tvAgree = binding.tvAgree;
        CoroutineUtils.setVisible(tvAgree, friendRequestInfo.getStatus() == 0, false, 2);
        TextView tvApplyState = binding.tvApplyState;
        CoroutineUtils.setVisible(tvApplyState, friendRequestInfo.getStatus() != 0, false, 2);
        // This text is set even while the label is hidden. Status 1 reads as agreed; every other
        // value reads as disagreed.
        binding.tvApplyState.setText(getContext().getResources().getString(friendRequestInfo.getStatus() == 1 ? R.string.friend_has_agree : R.string.friend_has_disagree));
    }

    @Override
    public AdapterFriendRequestListBinding viewBinding(ViewGroup viewGroup, int i) {
        // Inflates with the parent's context, and attachToParent is false because RecyclerView
        // attaches the row view itself.
        return AdapterFriendRequestListBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    }
}
