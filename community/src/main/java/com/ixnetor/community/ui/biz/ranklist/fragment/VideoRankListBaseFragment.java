/*
 * Base screen for a video rank list: a pull-to-refresh RecyclerView whose adapter shares the
 * presenter's dataList and otherDataList, a loading footer and a placeholder for empty or failed
 * loads. Subclasses supply requetData, and every load goes through requestData, which skips it
 * while presenter.isGettingData is set. The presenter reports back through the contract methods:
 * notifyDataSetChanged redraws rows, while loadMoreSuccess, loadMoreFailed and refreshNoData end
 * the refresh animation and set the placeholder. The fragment is registered on EventBus in
 * initView and unregistered in onDestroy.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.ranklist.adapter.VideoRankListAdapter;
import com.ixnetor.community.ui.biz.ranklist.contract.VideoRankListMainContract;
import com.ixnetor.community.ui.biz.ranklist.model.VideoRankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.VideoRankListPresenter;
import com.ixnetor.community.ui.widget.rank_list.RichCharmTopThreeView;

public abstract class VideoRankListBaseFragment<T extends FragmentRankListBaseBinding, M extends VideoRankListModel,
        P extends VideoRankListPresenter> extends
        YzBaseFragment<T,
                M, P> implements VideoRankListMainContract.View {

    protected VideoRankListAdapter rankListAdapter;

    protected YzFooterView footerView;
    protected DefualtLayoutView mDefualtLayoutView;
    protected RichCharmTopThreeView richCharmTopThreeView;
    public int viewType;

    /**
     * Image requests for this context are paused while the list is dragged or settling and resumed
     * once it is idle.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                Glide.with(getContext()).resumeRequests();
            } else {
                Glide.with(getContext()).pauseRequests();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_list_base;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        EventBus.get().register(this);
        mDefualtLayoutView = binding.emptyTips;
        // viewType is read here for the top-three header and the adapter, so a subclass must set
        // it before initView runs.
        richCharmTopThreeView = new RichCharmTopThreeView(viewType, getContext());
        footerView = new YzFooterView(getContext());
        footerView.setGettingDataText(getResString(R.string.loading_list_tips));
        footerView.setNoMoreText(getResString(R.string.no_more_tips));

        rankListAdapter = new VideoRankListAdapter<>(getContext(), richCharmTopThreeView, viewType);
        binding.tkRefresh.setBottomView(footerView);
        binding.tkRefresh.setEnableRefresh(true);
        // Load more is off, so only pull-down refresh triggers loading; both callbacks route
        // through loadMore so subclasses can hook it.
        binding.tkRefresh.setEnableLoadmore(false);
        binding.tkRefresh.setOnRefreshListener(refreshListenerAdapter);
        binding.rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rcvList.addOnScrollListener(scrollListener);
        binding.rcvList.setAdapter(rankListAdapter);
        requestData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The adapter is handed the presenter's own list objects; rankListAdapter must already be
        // set here, so initView has to have run within super.onCreateView.
        rankListAdapter.setDataList(presenter.dataList);
        rankListAdapter.setRankOtherEntities(presenter.otherDataList);
        return view;
    }

    private RefreshListenerAdapter refreshListenerAdapter = new RefreshListenerAdapter() {

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            loadMore();
        }

        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            loadMore();
        }
    };

    public void loadMore() {
        requestData();
    }

    @Override
    public void notifyDataSetChanged() {
        rankListAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreSuccess() {
        selectDefualtState(0, View.GONE);
    }

    @Override
    public void loadMoreFailed() {
        selectDefualtState(1, View.VISIBLE);
    }

    @Override
    public void refreshNoData() {
        selectDefualtState(0, View.VISIBLE);
    }

    public abstract void requetData();

    private void requestData() {
        // A request already in flight makes this a no-op, so repeated pulls do not stack requests.
        if (!presenter.isGettingData) {
            requetData();
        }

    }

    private void selectDefualtState(int select, int isShow) {
        // The refresh animation is always finished first, whatever state follows.
        binding.tkRefresh.finishRefreshing();
        // A VISIBLE request is honoured only when dataList is empty, so a failed refresh over 10
        // existing rows keeps the list and leaves the placeholder GONE, while refreshNoData with 0
        // rows shows it.
        if (isShow == View.VISIBLE) {
            mDefualtLayoutView.setVisibility(presenter.dataList
                    .size() == 0 ? isShow : View.GONE);
        }
        else {
            mDefualtLayoutView.setVisibility(isShow);
        }
        // Art and text are updated regardless of the visibility chosen above.
        switch (select) {
            case 0://空数据
                mDefualtLayoutView.setEmptyResource(R.mipmap.icon_no_data_bg);
                mDefualtLayoutView.setTipsContent(ResourceUtils.getString(R.string.rank_emtpy_tips));
                break;
            case 1://网络异常
                mDefualtLayoutView.setEmptyResource(R.mipmap.icon_no_network_bg);
                mDefualtLayoutView.setTipsContent(ResourceUtils.getString(R.string.no_network_tips));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initView.
        EventBus.get().unregister(this);
    }
}
