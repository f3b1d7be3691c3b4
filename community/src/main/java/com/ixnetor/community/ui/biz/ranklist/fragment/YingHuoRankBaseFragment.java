/*
 * Shows a paged rank list for one user, fetched with HttpUtils.getProtectedRankList by uid, page
 * number and type. initView lets the subclass hook run, wires a pull-to-refresh layout, a
 * RecyclerView and an adapter that shares dataList, and then starts the first page-1 request. A
 * pull-down goes through reFreshSubscriber, which replaces the list and sets currentPage to 1. A
 * load-more asks for currentPage + 1 through GuirenListSubscriber, which appends the rows and
 * advances currentPage. Both subscribers store the user's own rank and score in mMyrankBean and
 * post a LiveYingHuoEvent when the score is non-zero, and setUserVisibleHint posts it again when
 * the tab becomes visible.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ixtevo.utils.StringUtils;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.MyrankBean;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;
import com.ixnetor.community.databinding.FragmentYinghuoRankBaseLayoutBinding;
import com.ixnetor.community.entity.eventbus.LiveYingHuoEvent;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.ranklist.adapter.GuirenRankListAdapter;
import com.ixnetor.community.ui.widget.DefualtLayoutHalfView;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 影活排行的内容基类
 */
@SuppressWarnings("ALL")
public abstract class YingHuoRankBaseFragment<T extends FragmentYinghuoRankBaseLayoutBinding, M extends BaseModel, P extends BasePresenter> extends YzBaseFragment<T, M, P> {

    /**
     * Whose list is requested. initReqeust reads it again from the arguments before each request
     * and falls back to the logged-in account's uid when it is empty.
     */
    private String uid;
    private TwinklingRefreshLayout tk_refresh;
    private DefualtLayoutHalfView mDefualtLayout;
    /**
     * The adapter is built on this same list instance, so every change made here must be followed
     * by an adapter notify call.
     */
    private List<RankListEntity> dataList = new ArrayList<>();
    private YzFooterView footerView;
    private RecyclerView rcv_list;

    /**
     * The request now in flight. It is disposed before a new one starts, so only the latest
     * request's response reaches a subscriber.
     */
    private Disposable mSubscription;
    /**
     * Count of pages loaded so far. Load-more asks for currentPage + 1, and a refresh that returns
     * rows sets it back to 1.
     */
    protected int currentPage;
    private GuirenRankListAdapter guirenRankListAdapter;
    /**
     * Last own rank and score from the server, kept so the event can be posted again when the tab
     * becomes visible.
     */
    public MyrankBean mMyrankBean;
    /**
     * Not assigned in this class, so it stays 0 unless a subclass sets it. It is sent with every
     * request and picks the analytics event in openZone.
     */
    protected int type;
    /**
     * Not assigned in this class; it is only passed unchanged into each LiveYingHuoEvent.
     */
    protected int mCurrentPage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yinghuo_rank_base_layout;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        // The arguments must exist at this point, because there is no null check here; initReqeust
        // does check them on later requests.
        uid = getArguments().getString("uid");
        mMyrankBean = new MyrankBean();
        // Runs before any view is wired and before the first request, so a subclass can set type
        // and mCurrentPage in time for reqeustRefreshData below.
        initDifferent();
        mDefualtLayout = binding.emptyTips;
        tk_refresh = binding.tkRefresh;
        rcv_list = binding.rcvList;
        footerView = new YzFooterView(getContext());
        footerView.setGettingDataText(getString(R.string.loading_list_tips));
        footerView.setNoMoreText(getString(R.string.no_more_tips));
        tk_refresh.setBottomView(footerView);
        tk_refresh.setOnRefreshListener(refreshListenerAdapter);
        tk_refresh.setEnableRefresh(true);
        tk_refresh.setEnableLoadmore(true);
        rcv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_list.addOnScrollListener(scrollListener);
        rcv_list.setVerticalScrollBarEnabled(false);
        guirenRankListAdapter = new GuirenRankListAdapter(this, dataList, this);
        // When a row asks to open a user's zone, only the analytics event for the current type is
        // logged here.
        guirenRankListAdapter.setOnOpenZoneListener(new GuirenRankListAdapter.OnOpenZoneListener() {
            @Override
            public void onPenZone() {
                openZone(type);
            }
        });
        rcv_list.setAdapter(guirenRankListAdapter);
        // The first load takes the refresh path, so it asks for page 1 and replaces the list
        // instead of appending to it.
        reqeustRefreshData();
    }

    public abstract void initDifferent();

    /**
     * Load-more entry point: the footer shows the loading text before the next page is requested.
     */
    private void getData() {
        footerView.showGettingData();
        requestData();
    }

    private void getRefreshData() {
        footerView.showGettingData();
        reqeustRefreshData();
    }

    private void requestData() {
        initReqeust();
        // Example: after a refresh currentPage is 1, so this asks for page 2. The subscriber
        // raises currentPage only when that page brings rows, so an empty or failed page is asked
        // for again on the next load-more.
        mSubscription = HttpUtils.getProtectedRankList(uid, currentPage + 1, type)
                .subscribeUiHttpRequest(new GuirenListSubscriber());
    }

    private void reqeustRefreshData() {
        initReqeust();
        // Always page 1. currentPage and dataList are reset only when the response carries rows,
        // so a failed or empty refresh keeps the old list and paging.
        mSubscription = HttpUtils.getProtectedRankList(uid, 1, type).subscribeUiHttpRequest(new reFreshSubscriber());
    }

    /**
     * Shared preamble of both requests. Example: a load-more still pending when the user pulls
     * down is disposed, so its late page can't be appended after the refreshed list.
     */
    private void initReqeust() {
        if (getArguments() != null) {
            uid = getArguments().getString("uid");
        }
        if (StringUtils.isEmpty(uid)) {
            uid = AccountInfoUtils.getCurrentUid();
        }
        if (mSubscription != null && !mSubscription.isDisposed()) {
            mSubscription.dispose();
        }

    }

    /**
     * Handles load-more responses.
     */
    class GuirenListSubscriber extends RxCallbackSubscriber<OnLineRankListBean> {

        @Override
        public void onSuccess(OnLineRankListBean result) {
            // When httpRequestHasData is false, nothing below runs, so the footer, the tip and the
            // list stay as they were.
            if (result.httpRequestHasData()) {
                // Hides the tip first; the empty-page branch below may show it again.
                selectDefualtState(0, View.GONE);
                if (result.ranklist == null || result.ranklist.size() == 0) {
                    // With View.VISIBLE the tip appears only while dataList is still empty, so an
                    // empty later page keeps the loaded rows on screen and only ends paging.
                    selectDefualtState(0, View.VISIBLE);
                    tk_refresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
                } else {
                    tk_refresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
                    tk_refresh.setAutoLoadMore(true);
                    currentPage++;
                    mMyrankBean.setMyrank(result.getMyrank());
                    mMyrankBean.setMysocre(result.getMyscore());
                    dataList.addAll(result.ranklist);
                    // A zero score means there is no own rank to report, so no event is posted.
                    if (result.getMyscore() != 0)
                        EventBus.get().post(new LiveYingHuoEvent(result.getMyscore(), result.getMyrank(), mCurrentPage));
                    // currentPage is 1 here only when no earlier page had loaded, so the whole
                    // list is redrawn; otherwise only the appended range is announced.
                    if (currentPage == 1) {
                        guirenRankListAdapter.startNotifyDataSetChanged();
                    } else {
                        // getItemCount is read after addAll, so the page size is subtracted to
                        // start at the first newly added row.
                        guirenRankListAdapter.notifyItemRangeInserted(guirenRankListAdapter.getItemCount()
                                - result.ranklist.size(), result.ranklist.size());
                    }

                }
            }
        }

        @Override
        public void onFailed(int code, String msg) {
            // A server-side failure ends paging with the no-more footer, and the empty tip shows
            // only if no rows are loaded.
            tk_refresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
            guirenRankListAdapter.startNotifyDataSetChanged();
            selectDefualtState(0, View.VISIBLE);
        }

        @Override
        public void onException(Throwable e) {
            // A network exception marks the footer as failed so paging can be tried again. The
            // no-network tip shows only while the list is empty, because selectDefualtState treats
            // VISIBLE that way.
            tk_refresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
            selectDefualtState(1, View.VISIBLE);
            YzToastUtils.showNetWorkError();
        }

        @Override
        public void onComplete() {

        }
    }


    /**
     * Handles page-1 responses, both from the first load in initView and from a pull-down.
     */
    class reFreshSubscriber extends RxCallbackSubscriber<OnLineRankListBean> {

        @Override
        public void onSuccess(OnLineRankListBean result) {

            if (result.httpRequestHasData()) {
                selectDefualtState(0, View.GONE);
                if (result.ranklist == null || result.ranklist.size() == 0) {
                    selectDefualtState(0, View.VISIBLE);
                    tk_refresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
                } else {
                    tk_refresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
                    tk_refresh.setAutoLoadMore(true);
                    // The reset and clear happen only in this branch, so an empty first page
                    // leaves any earlier rows and page count in place.
                    currentPage = 1;
                    dataList.clear();
                    mMyrankBean.setMyrank(result.getMyrank());
                    mMyrankBean.setMysocre(result.getMyscore());
                    dataList.addAll(result.ranklist);
                    if (result.getMyscore() != 0)
                        EventBus.get().post(new LiveYingHuoEvent(result.getMyscore(), result.getMyrank(), mCurrentPage));
                    // A full redraw is used because the whole list was replaced, not extended.
                    guirenRankListAdapter.startNotifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailed(int code, String msg) {
            // Unlike the load-more handler, a failed refresh marks the footer as failed instead of
            // showing that there is no more data.
            tk_refresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
            guirenRankListAdapter.startNotifyDataSetChanged();
            selectDefualtState(0, View.VISIBLE);
        }

        @Override
        public void onException(Throwable e) {
            // The footer is left alone here; selectDefualtState still calls finishRefreshing,
            // which ends the pull-down animation.
            selectDefualtState(1, View.VISIBLE);
            YzToastUtils.showNetWorkError();
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * 刷新监听
     */
    private RefreshListenerAdapter refreshListenerAdapter = new RefreshListenerAdapter() {
        // A pull-down requests page 1 through getRefreshData.
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            getRefreshData();
        }

        // A load-more requests the next page through getData; the base onLoadMore is not called
        // here.
        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            getData();
        }
    };

    /**
     * recyclerview的滑动监听
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Glide image loading is paused while the list moves and resumed once it is idle.
        // getContext is null after the fragment detaches, so the check avoids calling Glide
        // without a context.
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (getContext() != null) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getContext()).resumeRequests();
                } else {
                    Glide.with(getContext()).pauseRequests();
                }
            }
        }
    };


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // mMyrankBean is null until initView has run, and a zero score posts nothing, so nothing
        // is posted before a response with a score has arrived.
        if (isVisibleToUser && mMyrankBean != null && mMyrankBean.getMysocre() != 0)
            EventBus.get().post(new LiveYingHuoEvent(mMyrankBean.getMysocre(), mMyrankBean.getMyrank(), mCurrentPage));
    }

    /**
     * 状态切换
     */

    private void selectDefualtState(int select, int isShow) {
        // select 0 sets the no-data picture and text, 1 sets the no-network ones, and any other
        // value keeps the current content. isShow is compared with 0, the value of View.VISIBLE: a
        // VISIBLE request shows the tip only while dataList is empty (for example VISIBLE with 5
        // rows gives GONE), while GONE or INVISIBLE is applied as given. finishRefreshing runs on
        // every call, so each response path that reaches here ends the pull-down animation.
        tk_refresh.finishRefreshing();
        if (isShow == 0) {
            mDefualtLayout.setVisibility(dataList.size() != 0 ? View.GONE : isShow);
        } else {
            mDefualtLayout.setVisibility(isShow);
        }
        switch (select) {
            case 0:
                mDefualtLayout.setEmptyResource(R.mipmap.icon_no_data_bg);
                mDefualtLayout.setTipsContent(ResourceUtils.getString(R.string.live_rank_yinghuo_empty));
                break;
            case 1:
                mDefualtLayout.setEmptyResource(R.mipmap.icon_no_network_bg);
                mDefualtLayout.setTipsContent(ResourceUtils.getString(R.string.no_network_tips));
                break;
        }
    }

    /**
     * Types 0, 1 and 2 log the today, week and month zone-open events; any other type logs
     * nothing.
     */
    public void openZone(int type) {
        switch (type) {
            case 0:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_giftgot_rank_today_userhomepage");
                break;
            case 1:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_giftgot_rank_week_userhomepage");
                break;
            case 2:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_giftgot_rank_month_userhomepage");
                break;
            default:
                break;
        }
    }
}
