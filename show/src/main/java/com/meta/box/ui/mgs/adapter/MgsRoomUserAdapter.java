/*
 * Shows room members as rows with an avatar, a nickname and a friend-relation label. Each bind
 * sets the label from the member's relation code. It then hides the label when the member is the
 * signed-in user, whose uuid comes from an AccountInteractor fetched from Koin on first use and
 * reused after that.
 */
package com.meta.box.ui.mgs.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import com.meta.biz.mgs.data.model.Member;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.databinding.ItemMgsRoomUserBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.telriro.show.R;

import com.meta.box.data.interactor.AccountInteractor;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class MgsRoomUserAdapter extends BaseAdapter<Member, ItemMgsRoomUserBinding> {
    /**
     * A synchronized lazy, so the interactor is resolved at most once even when first read from
     * several threads.
     */
    private final Lazy accountInteractorDelegate;

    private final AccountInteractor getAccountInteractor() {
        return (AccountInteractor) this.accountInteractorDelegate.getValue();
    }

    public MgsRoomUserAdapter() {
        super(null, 1, null);
        // Koin must be started before this adapter is built; otherwise construction fails with
        // IllegalStateException.
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        Scope rootScope = koin.getScopeRegistry().getRootScope();
        // the interactor is resolved from the root scope on first access
        this.accountInteractorDelegate = LazyKt.lazy(mode, new AccountInteractorProvider(rootScope, null, null));
    }

    @Override
    public void convert(BaseVBViewHolder<ItemMgsRoomUserBinding> holder, Member data) {
        // The placeholder shows while the avatar loads or when it cannot be loaded.
        Glide.with(holder.itemView.getContext()).load(data.getAvatar()).placeholder(R.drawable.icon_default_avatar)
                .into(holder.binding.imgMgsUser);
        holder.binding.tvUserName.setText(data.getNickname());

        // Every branch sets visibility and enabled state itself because rows are recycled and
        // would otherwise keep the previous member's label; for example, a row that showed "1" and
        // is rebound with "0" becomes clickable again.
        switch (data.getRelation()) {
            case "0":
                //可添加好友
                holder.binding.tvExternalAddFriend.setVisibility(View.VISIBLE);
                holder.binding.tvExternalAddFriend.setEnabled(true);
                holder.binding.tvExternalAddFriend.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                holder.binding.tvExternalAddFriend.setText(getContext().getString(R.string.meta_mgs_add_friend));
                break;
            case "1":
                //已申请
                holder.binding.tvExternalAddFriend.setVisibility(View.VISIBLE);
                holder.binding.tvExternalAddFriend.setTextColor(ContextCompat.getColor(getContext(), R.color.color_80ffffff));
                holder.binding.tvExternalAddFriend.setText(getContext().getString(R.string.meta_mgs_apply));
                //不可点击
                holder.binding.tvExternalAddFriend.setEnabled(false);
                break;
            case "2":
                //已添加好友
                holder.binding.tvExternalAddFriend.setVisibility(View.VISIBLE);
                holder.binding.tvExternalAddFriend.setTextColor(ContextCompat.getColor(getContext(), R.color.color_80ffffff));
                holder.binding.tvExternalAddFriend.setText(getContext().getString(R.string.friend_tab_friend));
                //不可点击
                holder.binding.tvExternalAddFriend.setEnabled(false);
                break;
            // Any other code hides the label but keeps its space, since INVISIBLE is used rather
            // than GONE.
            default:
                holder.binding.tvExternalAddFriend.setVisibility(View.INVISIBLE);
                holder.binding.tvExternalAddFriend.setEnabled(false);
                break;
        }
        //如果是自己则隐藏好友关系标签
        String uuid = data.getUuid();
        // This runs after the switch so it overrides whatever the relation chose. With no user
        // signed in the value is null, and a member without a uuid then also compares equal and is
        // hidden.
        MetaUserInfo userInfo = getAccountInteractor().userInfoFlow.getValue();
        if (Intrinsics.areEqual(uuid, userInfo == null ? null : userInfo.getUuid())) {
            holder.binding.tvExternalAddFriend.setVisibility(View.INVISIBLE);
            holder.binding.tvExternalAddFriend.setEnabled(false);
        }

    }

    @Override
    public ItemMgsRoomUserBinding viewBinding(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return ItemMgsRoomUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
