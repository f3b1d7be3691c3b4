/*
 * Lists incoming friend applications with swipe-to-delete, manual paging and accept-to-chat, with
 * pull-down refresh switched off. Opening the screen clears the "friend_application" unread mark.
 * The presenter answers first-page loads through onRefresh or refreshException, later pages
 * through onLoadMoreResult or noMoreData, and deletes through deleteItem. Deleting the last row
 * triggers a fresh first-page load, so the empty view is decided by the server's answer.
 */
package com.ixnetor.community.ui.biz.friend.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentZhaiyouApplyBinding;
import com.ixnetor.community.entity.net.RespFriendApplyList;
import com.ixnetor.community.helper.UnreadMarkHelper;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatModifyFragemt;
import com.ixnetor.community.ui.biz.friend.adapter.ZhaiyouApplyAdapter;
import com.ixnetor.community.ui.biz.friend.contract.ZhaiyouApplyContract;
import com.ixnetor.community.ui.biz.friend.model.ZhaiyouApplyModel;
import com.ixnetor.community.ui.biz.friend.presenter.ZhaiyouApplyPresenter;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.ui.widget.FriendApplyListItemView;
import com.ixnetor.community.util.YzToastUtils;

public class ZhaiyouApplyFragment extends YzBaseFragment<FragmentZhaiyouApplyBinding, ZhaiyouApplyModel,
        ZhaiyouApplyPresenter> implements ZhaiyouApplyContract.View {

    private ZhaiyouApplyAdapter    mAdapter;
    private CommonEmptyView        commonEmptyView;
    /**
     * Holds the same layout as binding.twRefresh; the code uses both references.
     */
    private TwinklingRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhaiyou_apply;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        commonEmptyView = binding.emptyLayout;
        refreshLayout = binding.twRefresh;
        refreshLayout.setHeaderView(new YzHeaderView(getContext()));
        refreshLayout.setBottomView(new YzFooterView(getContext()));
        // Paging waits for the user to pull up; it does not start by itself.
        refreshLayout.setAutoLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        mAdapter = new ZhaiyouApplyAdapter(binding.rvApplies);
        binding.rvApplies.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        binding.rvApplies.setAdapter(mAdapter);
        binding.rvApplies.setItemAnimator(null);
        binding.rvApplies.setEnableDrag(true);
        UnreadMarkHelper.getInstance().clearUnread("friend_application");
        mAdapter.setOnDeleteItemClickListener(new ZhaiyouApplyAdapter.OnDeleteItemClickListener() {
            @Override
            public void onDeleteItemClick(View v, int position) {
                // Closes the swiped row and reads its data before the presenter call, because the
                // position may no longer be valid once rows change.
                binding.rvApplies.hideRight();
                RespFriendApplyList.DataEntity dataEntity = mAdapter.getItemData(position);
                // The uid is sent as a string built by concatenation.
                presenter.deleteFriendApplyItem(dataEntity.uid + "", position);
                LogUtils.i("要删除的添加好友申请列表的好友uid：" + dataEntity.uid);
            }
        });
        binding.emptyLayout.setEmptyTip(ResourceUtils.getString(R.string.recent_nobody_add_friend));
        commonEmptyView.setEmptyImage(R.mipmap.icon_recent_nobody_add_friend);
        binding.twRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                presenter.loadApplies();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });
        mAdapter.setOnAddFriendListener(new FriendApplyListItemView.OnAddFriendsListener() {
            @Override
            public void onAddFriendSucess(int position, int fid) {
                // After an application is accepted, opens a chat with the new friend's id and then
                // finishes this screen.
                SingleChatModifyFragemt.start(ZhaiyouApplyFragment.this, "" + fid);
                finish();
            }
        });
    }

    @Override
    public void deleteItem(int position) {
        // Removes the row locally. For example, deleting the only remaining row makes the count 0
        // and reloads the first page.
        mAdapter.deleteItem(position);
        if (mAdapter.getItemCount() == 0) {
            presenter.loadApplies();
        }
    }

    @Override
    public void onRefresh(boolean success, RespFriendApplyList result, String msg) {
        if (success) {
            if (result.httpRequestSuccess()) {
                mAdapter.setData(result.data);
                mAdapter.notifyDataSetChanged();

                if (result.data.size() == 0) {
                    commonEmptyView.setVisibility(View.VISIBLE);
                    binding.tvFriendApplyTip.setVisibility(View.GONE);
                    refreshLayout.setLoadingMore(true);
                } else {
                    refreshLayout.finishRefreshing(true);
                    refreshLayout.setLoadingMore(false);
                    commonEmptyView.setVisibility(View.GONE);
                    binding.tvFriendApplyTip.setVisibility(View.VISIBLE);
                }
            } else {
                YzToastUtils.show(result.getDetail());
            }
        } else {
            refreshLayout.finishRefreshing(false);
            YzToastUtils.show(msg);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshException() {
        refreshLayout.finishRefreshing(false);
        YzToastUtils.showNetWorkError();
        commonEmptyView.setVisibility(View.VISIBLE);
        binding.tvFriendApplyTip.setVisibility(View.GONE);
        refreshLayout.setLoadingMore(true);
    }

    @Override
    public void onLoadMoreResult(boolean success, RespFriendApplyList result, String msg) {
        if (success) {
            if (result.httpRequestSuccess()) {
                if (result.data.size() != 0) {
                    refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
                } else {
                    refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
                }
                int count = mAdapter.getItemCount();
                mAdapter.addData(result.data);
                mAdapter.notifyItemRangeInserted(count, mAdapter.getItemCount() - count);
            } else {
                YzToastUtils.show(result.getDetail());
            }
        } else {
            // The LOAD_FAIL flag is set only when no message came back.
            if (StringUtils.isEmpty(msg)) {
                refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
            }
        }
        // Runs on every path, after any flag-specific finish above.
        binding.twRefresh.finishLoadmore();
    }

    @Override
    public void noMoreData() {
        // Puts the footer in its no-more-data state without touching the list.
        refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
    }
}
