/*
 * Base for ranking list pages. It builds a pull-to-refresh list with a top-three view passed into
 * the list adapter. Care and open-zone events from both the top-three view and the adapter are
 * routed to the subclass hooks countCare and countOPenZone. Data loads go through requetData,
 * which is skipped while presenter.isGettingData is true. Presenter callbacks end the refresh
 * animation and switch an empty or no-network placeholder. The fragment joins EventBus in initView
 * and leaves it in onDestroy, and onStop stops the top-three countdown.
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
import com.ixnetor.community.ui.biz.ranklist.adapter.HomepageRankListAdapter;
import com.ixnetor.community.ui.biz.ranklist.contract.RankListMainContract;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;
import com.ixnetor.community.ui.widget.rank_list.RichCharmTopThreeView;

public abstract class RankListBaseFragment<T extends FragmentRankListBaseBinding, M extends RankListModel, P extends RankListPresenter> extends YzBaseFragment<T, M, P> implements RankListMainContract.View {

    protected              boolean                     cache                     = false;
    protected              DefualtLayoutView           mDefualtLayoutView;
    protected HomepageRankListAdapter rankListAdapter;
     /**
      * Must be set in initDiff, because the top-three view and adapter take it when they are
      * built. A value of 5 switches the score icon to a diamond.
      */
     public    int                         viewType;
     protected RichCharmTopThreeView     richCharmTopThreeView;
     protected YzFooterView              footerView;                     // 底部View

    /**
     * 列表滚动时暂停图片加载，停止滚动时恢复
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Glide loads are paused while the list is dragged or settling and resumed once it is
        // idle, so scrolling is not slowed by image work.
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    Glide.with(getContext()).resumeRequests();
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                case RecyclerView.SCROLL_STATE_SETTLING:
                    Glide.with(getContext()).pauseRequests();
                    break;
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstance) {
        EventBus.get().register(this);
        // Runs first so that viewType and other subclass fields are ready before any view below is
        // created.
        initDiff();//子类对要用到的一些变量赋值


        mDefualtLayoutView = binding.emptyTips;

        richCharmTopThreeView = new RichCharmTopThreeView(viewType, getContext());
        richCharmTopThreeView.setOnCareListener(new RichCharmTopThreeView.OnCareListener() {
            @Override
            public void onCountCare() {
                countCare();
            }

            @Override
            public void onOpenZone() {
                countOPenZone();
            }
        });
        // 底部View
        footerView = new YzFooterView(getContext());
        footerView.setGettingDataText(getResString(R.string.loading_list_tips));
        footerView.setNoMoreText(getResString(R.string.no_more_tips));

        rankListAdapter = new HomepageRankListAdapter<>(getContext(), richCharmTopThreeView, viewType);
        rankListAdapter.setOnCareListener(new HomepageRankListAdapter.OnCareListener() {
            @Override
            public void onCountCare() {
                countCare();
            }

            @Override
            public void onOpenZone() {
                countOPenZone();
            }
        });
        binding.tkRefresh.setBottomView(footerView);
        binding.tkRefresh.setEnableRefresh(true);
        // Load-more is switched off, so only the pull-down refresh calls into the listener here.
        binding.tkRefresh.setEnableLoadmore(false);
        binding.tkRefresh.setOnRefreshListener(refreshListenerAdapter);
        binding.rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rcvList.addOnScrollListener(scrollListener);
        binding.rcvList.setAdapter(rankListAdapter);

        requestData();
        // This check runs after the first request has been issued.
        if (viewType == 5) {
            richCharmTopThreeView.setScoreIcon(R.mipmap.icon_rank_diamond);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The adapter used below must already exist after super returns; it is built in initView,
        // so that must have run by then.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //从P层接受一次数据
        rankListAdapter.setDataList(presenter.dataList);
        // Gives the adapter the presenter's main and other lists each time the view is created.
        rankListAdapter.setRankOtherEntities(presenter.otherDataList);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_list_base;
    }

    private RefreshListenerAdapter refreshListenerAdapter = new RefreshListenerAdapter() {

        @Override
        public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            refresh();
        }

        @Override
        public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
            loadMore();
        }
    };

    /**
     * 刷新
     */
    public void refresh() {
        // The presenter refresh runs before the guarded request, so the new fetch starts from the
        // refreshed presenter state.
        presenter.refresh();
        requestData();
    }

    /**
     * 上啦加载
     */
    public void loadMore() {
        requestData();
    }

    public abstract void countCare();

    public abstract void countOPenZone();

    public abstract void initDiff();

    public abstract void requetData();

    /**
     * 刷新列表
     */
    @Override
    public void notifyDataSetChanged() {
        rankListAdapter.notifyDataSetChanged();
    }

    /**
     * 上啦加载成功
     */
    @Override
    public void loadMoreSuccess() {
        // Success hides the placeholder but still sets its empty-data art.
        selectDefualtState(0, View.GONE);
    }

    /**
     * 上啦加载失败
     */
    @Override
    public void loadMoreFailed() {
        // A failure shows the no-network art, but only if the list is empty, via
        // selectDefualtState.
        selectDefualtState(1, View.VISIBLE);
    }

    /**
     * 数据为空
     */
    @Override
    public void refreshNoData() {
        selectDefualtState(0, View.VISIBLE);
    }

    @Override
    public void showRestTime(long time, int isLock) {
        // The same remaining time and lock state go to both the top-three view and the list rows.
        richCharmTopThreeView.setRestTime(time, true, isLock);
        rankListAdapter.setRestTime(time, true, isLock);
    }


    private void requestData() {
        // Skips the call while a request is in flight, so a pull during loading does not start a
        // second one.
        if (!presenter.isGettingData) {
            requetData();
        }
    }

    @Override
    public void cleanData() {
    }


    /**
     * @param select 布局页显示选择
     * @param isShow 是否显示
     */
    private void selectDefualtState(int select, int isShow) {
        // The refresh animation is always finished first, whatever state follows.
        binding.tkRefresh.finishRefreshing();
        if (isShow == View.VISIBLE) {
            // For example, if VISIBLE is asked for with 3 items loaded, the placeholder stays
            // GONE; with 0 items it is shown.
            mDefualtLayoutView.setVisibility(presenter.dataList.size() != 0 ? View.GONE : isShow);
        } else {
            mDefualtLayoutView.setVisibility(isShow);
        }
        // A value of 0 picks the empty-data art and text and 1 the no-network ones; other values
        // leave the content unchanged.
        switch (select) {
            case 0:
                mDefualtLayoutView.setEmptyResource(R.mipmap.icon_no_data_bg);
                mDefualtLayoutView.setTipsContent(ResourceUtils.getString(R.string.rank_emtpy_tips));
                break;
            case 1:
                mDefualtLayoutView.setEmptyResource(R.mipmap.icon_no_network_bg);
                mDefualtLayoutView.setTipsContent(ResourceUtils.getString(R.string.no_network_tips));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.get().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The helper may be null. It is stopped on every onStop, not only at destroy.
        if (richCharmTopThreeView.countDownHelper != null) {
            richCharmTopThreeView.countDownHelper.onDestroy();
        }
    }
}
