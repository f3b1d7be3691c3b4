/*
 * Shows a notification list that the presenter fills through callbacks. initView sets the title
 * and starts the first load, and refresh repeats it. onLoadDataResult puts each loaded page above
 * the current items, while onReceivedData adds one message at the bottom. Both callbacks use
 * mAdapter without a null check, so getAdapter must have built it first.
 */
package com.ixnetor.community.ui.biz.yzmsg.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentYzSystemMessageBinding;
import com.ixnetor.community.entity.biz.im.notify.NotifyMessage;
import com.ixnetor.community.ui.biz.yzmsg.adapter.YzNotificationAdapter;
import com.ixnetor.community.ui.biz.yzmsg.contract.YzNotificationContract;
import com.ixnetor.community.ui.biz.yzmsg.model.YzNotificationModel;
import com.ixnetor.community.ui.biz.yzmsg.presenter.YzNotificationPresenter;

import java.util.List;

/**
 * Notification list screen; it has no message type and always loads the same kind.
 */
public class YzNotificationFragment extends BaseYzSystemMessageFragment<
        FragmentYzSystemMessageBinding, YzNotificationModel, YzNotificationPresenter>
        implements YzNotificationContract.View {
    private YzNotificationAdapter mAdapter;
    private boolean mFirstLoad=true;

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        binding.yzTitleBar.setTitleText(ResourceUtils.getString(R.string.ixnetor_gf_notify));
        presenter.loadData();
    }

    @Override
    public void onLoadDataResult(boolean success, List<NotifyMessage> notifications) {
        LogUtils.debug("YzNotificationFragment");
        if (success) {
            // With 3 items shown and 5 loaded, the new items take positions 0 to 4 and the old
            // ones move to 5 to 7.
            mAdapter.addData(0,notifications);
            mAdapter.notifyItemRangeInserted(0,notifications.size());
        }
        // This runs on failure too, so the refresh indicator stops either way.
        binding.tkRefresh.finishRefreshing();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the screen closes any credit dialog the adapter has open; the null check covers
        // hiding before the adapter was built.
        if (hidden&&mAdapter!=null){
            mAdapter.cancelCreditDialog();
        }
    }

    @Override
    public void onReceivedData(NotifyMessage notification) {
        mAdapter.addData(notification);
        // After the add, the new item is at the last position: with a count of 8 it is at 7.
        mAdapter.notifyItemInserted(mAdapter.getItemCount() - 1);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        if (mAdapter==null) {
            // Built once and kept, so a refresh adds to the existing items instead of replacing
            // them.
            mAdapter=new YzNotificationAdapter(activity, this);
        }
        return mAdapter;
    }

    @Override
    protected void refresh() {
        presenter.loadData();
    }
}
