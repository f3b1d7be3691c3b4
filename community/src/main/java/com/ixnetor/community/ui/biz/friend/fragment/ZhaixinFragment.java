/*
 * Shows the recent-chat list in a recycler view inside a pull-to-refresh layout, with a header
 * banner that appears only while the network is unavailable. initView builds the header, adapter,
 * refresh listener and tap handlers, then sets the banner from a direct network check. The
 * presenter reports back through onLoadDataResult and onDeleteRecentResult. Banner visibility is
 * set in one place, onEventNetworkEvent, which is called from initView, after every load result
 * and by bus posts, and reads mHeadView, so the header must exist first. initView also requests
 * gift hot data, logging on success and ignoring failure.
 */
package com.ixnetor.community.ui.biz.friend.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentZhaiXinBinding;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.eventbus.NetworkEvent;
import com.ixnetor.community.entity.hotdata.RespGiftHotData;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.lib_level_util.HotDataUpdateHelper;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatModifyFragemt;
import com.ixnetor.community.ui.biz.friend.adapter.ZhaixinAdapter;
import com.ixnetor.community.ui.biz.friend.contract.ZhaixinContract;
import com.ixnetor.community.ui.biz.friend.model.ZhaixinModel;
import com.ixnetor.community.ui.biz.friend.presenter.ZhaixinPresenter;
import com.ixnetor.community.ui.biz.yzmsg.fragment.YbSingleLiveCallRecordFragment;
import com.ixnetor.community.ui.biz.yzmsg.fragment.YzGuanFangFragment;
import com.ixnetor.community.ui.biz.yzmsg.fragment.YzNotificationFragment;
import com.ixnetor.community.ui.widget.decoration.DividerItemDecoration;
import com.ixnetor.community.util.DeletFriendListUtils;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class ZhaixinFragment extends YzBaseFragment<FragmentZhaiXinBinding, ZhaixinModel, ZhaixinPresenter> implements
        ZhaixinContract.View {
    private ZhaixinAdapter mAdapter;
    /**
     * Container whose single child, at index 0, is the no-network banner; onEventNetworkEvent
     * toggles that child.
     */
    private ViewGroup      mHeadView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhai_xin;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        // Bus registration is paired with unregisterEventBus in onDestroy, so bus posts reach this
        // fragment only while it is alive.
        registerEventBus();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Must run before the onEventNetworkEvent call below, which dereferences mHeadView.
        mHeadView = constructHeaderView();
        binding.recyclerView.setHeadView(mHeadView);
        binding.recyclerView.setEnableDrag(false);
        binding.recyclerView.setItemAnimator(null);
        mAdapter = new ZhaixinAdapter(activity);
        binding.recyclerView.setAdapter(mAdapter);
        binding.tkRefresh.setHeaderView(new YzHeaderView(activity));
        binding.tkRefresh.setEnableLoadmore(false);
        binding.tkRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The spinner is stopped right after starting the load rather than from
                // onLoadDataResult, so new rows may appear after the spinner is gone.
                presenter.loadData();
                binding.tkRefresh.finishRefreshing(true);
            }
        });
        initItemDecoration();
        initEvent();
        // 1: 有网络, 3: 无网络
        onEventNetworkEvent(new NetworkEvent(SystemTool.isNetAvailable(getContext())?1:3));
        HotDataUpdateHelper.getInstance().getHotDataObjByType(RespGiftHotData.class, HotDataUpdateHelper.HotDataType
                .GIFT_DATA, new HotDataUpdateHelper.HotDataCallback<RespGiftHotData>() {
            @Override
            public void fail() {

            }

            @Override
            public void success(RespGiftHotData result) {
                LogUtils.debug("礼物热数据更新成功");
            }
        });
    }

    private void initEvent() {
        // Routes a tap by chatType; any value not listed falls to default and nothing opens.
        mAdapter.setOnItemChildClickListener((view, position) -> {
            RecentChat recentChat = mAdapter.getItem(position);
            switch (recentChat.chatType) {
                case 0:// 单聊
                    ToastUtils.debugShowToast("单聊");
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(),"message_chatpage");
                    // Also passes whether DeletFriendListUtils marks this target for deletion.
                    SingleChatModifyFragemt.start(this, recentChat.targetId,DeletFriendListUtils.getInstance
                            ().isToBeDeletFriend(recentChat.targetId));
                    break;
                case 10:
                    startFragment(ZhaiyouApplyFragment.class);
                    break;
                case 14:
                    YzGuanFangFragment.start(this, 14);
                    break;
                case 20:
                    startFragment(YzNotificationFragment.class);
                    break;
                case 21:
                    KeFuFragment.start(this, recentChat.targetId, recentChat.title, recentChat.face,null);
                    break;
                case 22:
                    startFragment(YbSingleLiveCallRecordFragment.class);
                    break;
                default:
                    break;
            }
        });
        // The position goes to the presenter, which answers through onDeleteRecentResult.
        mAdapter.setOnDeleteClickListener((view, position) -> presenter.deleteRecent(position));
    }

    private void initItemDecoration() {
        // The divider is painted transparent, so it only adds a 1dp gap between rows.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), 1);
        decoration.setColor(ResourceUtils.getColor(R.color.transparent));
        decoration.setItemSize(DensityUtil.dp2px(getContext(), 1));
        binding.recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    public void onLoadDataResult(boolean success, List<RecentChat> recentChats) {
        // 有数据时刷新
        if (success && CollectionUtils.isNotEmpty(recentChats)) {
            LogUtils.debug("寨信取得数据..");
            mAdapter.setData(recentChats);
            mAdapter.notifyDataSetChanged();
        } else if (recentChats != null) {// 列表不为null时也刷新adapter
            mAdapter.setData(recentChats);
            mAdapter.notifyDataSetChanged();
        }
        // Rechecks connectivity after each load so the banner matches the latest state.
        onEventNetworkEvent(new NetworkEvent(SystemTool.isNetAvailable(getContext())?1:3));
    }

    @Override
    public void setCustomerHeadViewData(boolean success, RecentChat recentChat) {
    }

    @Override
    public void onDeleteRecentResult(boolean success, int position) {
        // Nothing is removed here; this only redraws from the adapter's current data, and a failed
        // delete leaves the list as it is.
        if (success) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A vertical container with exactly one child; onEventNetworkEvent depends on the banner being
     * at index 0.
     */
    private LinearLayout constructHeaderView() {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(constructHeaderSecondChildView());
        return linearLayout;
    }

    private View constructHeaderSecondChildView() {
        TextView tv = new TextView(activity);
        // The banner spans the screen width, is 40dp tall and has 10dp side padding.
        tv.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(activity), DensityUtil.dp2px
                (activity, 40)));
        tv.setPadding(DensityUtil.dp2px(activity, 10), 0, DensityUtil.dp2px(activity, 10), 0);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setBackgroundColor(Color.parseColor("#fbeeb9"));
        tv.setText(R.string.no_network);
        return tv;
    }

    @Subscribe
    public void onEventNetworkEvent(NetworkEvent event){
        if (event.networkType==3){
            mHeadView.getChildAt(0).setVisibility(View.VISIBLE);
        }else {
            mHeadView.getChildAt(0).setVisibility(View.GONE);
        }
    }
}
