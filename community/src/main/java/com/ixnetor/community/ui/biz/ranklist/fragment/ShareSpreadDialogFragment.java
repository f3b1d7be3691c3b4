/*
 * Shows a full-screen dialog of shared rank entries, fetched page by page from
 * HttpUtils.getShareRankList and appended to a list that a SpreadDialogAdapter draws. initView
 * builds the views and sends the first request. Later requests come from the footer's load-more.
 * Each one passes through getData, which checks isGettingData, then requestData, whose
 * ShareSpreadListSubscriber appends results, advances currentPage and clears the flag in
 * onComplete. manualSetDiaLogState records a manual hide in mIsDialogHidden, and onStart reads it
 * to keep the dialog hidden across restarts.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ixtevo.utils.StringUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;
import com.ixnetor.community.biz_rank_list.entity.RankListShareBean;
import com.ixnetor.community.entity.adapter.SpreadDialogAdapter;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen dialog listing a user's shared rank entries, loaded page by page through the
 * footer's load-more; pull-down refresh is off.
 */
public class ShareSpreadDialogFragment extends DialogFragment {
    private TwinklingRefreshLayout tk_refresh;
    private RecyclerView rcv_list;
    private YzFooterView footerView;
    /**
     * This same list instance is given to the adapter, so pages are appended to it in place and
     * the adapter sees them after notifyDataSetChanged.
     */
    private List<RankListEntity> dataList = new ArrayList<>();
    private SpreadDialogAdapter rankAdapter;
    protected boolean isGettingData;
    /**
     * Number of non-empty pages loaded so far; it starts at 0, so the next page asked for is
     * always currentPage + 1.
     */
    protected int currentPage;
    /**
     * Resolved again on every request rather than cached once.
     */
    private String uid;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built, because DialogFragment ignores
        // setStyle once its Dialog exists.
        setStyle(STYLE_NORMAL, R.style.style_guiren_activity_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_spread_share_dialog, container, false);
        initView(view);
        return view;
    }

    private CommonEmptyView common_empty_view;

    private void initView(View view) {
        common_empty_view = view.findViewById(R.id.common_empty_view);
        common_empty_view.setEmptyTipsColor(ContextCompat.getColor(getContext(), R.color.white));
        common_empty_view.setEmptyTip(getString(R.string.share_rank_list_empty));

        tk_refresh = view.findViewById(R.id.tk_refresh);
        rcv_list = view.findViewById(R.id.rcv_list);

        tk_refresh.setEnableRefresh(false);
        footerView = new YzFooterView(getContext());
        footerView.setGettingDataText(getString(R.string.loading_list_tips));
        footerView.setNoMoreText(getString(R.string.no_more_tips));
        tk_refresh.setBottomView(footerView);
        tk_refresh.setOnRefreshListener(refreshListenerAdapter);
        tk_refresh.setEnableRefresh(false);

        rcv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_list.addOnScrollListener(scrollListener);
        rcv_list.setVerticalScrollBarEnabled(false);
        // The adapter gets the shared dataList plus this fragment, so adding to dataList is all a
        // new page needs besides the change notification.
        rankAdapter = new SpreadDialogAdapter(getContext(), dataList, mBaseView, this);
        rcv_list.setAdapter(rankAdapter);

        // Each click on the root view closes the dialog.
        RxView.clicks(view.findViewById(R.id.root_view)).subscribe(aVoid -> dismiss());

        // The first page is requested as soon as the views exist, so the footer shows its loading
        // text right away.
        getData();
    }

    /**
     * isGettingData keeps overlapping load-more triggers from requesting the same page twice; it
     * is cleared in onComplete.
     */
    private void getData() {
        // Example: two load-more triggers fire before the first response; the second finds the
        // flag set and does nothing.
        if (!isGettingData) {
            footerView.showGettingData();
            isGettingData = true;
            requestData();
        }
    }

    /**
     * Uses the "uid" argument when present and non-empty, otherwise the current account's uid.
     * Pages are requested as currentPage + 1, so the first request asks for page 1.
     */
    public void requestData() {
        if (getArguments() != null)
            uid = getArguments().getString("uid");
        if (StringUtils.isEmpty(uid)) uid = AccountInfoUtils.getCurrentUid();

        // Example: after two non-empty pages currentPage is 2, so this asks for page 3.
        HttpUtils.getShareRankList(uid, currentPage + 1).subscribeUiHttpRequest(new ShareSpreadListSubscriber());
    }


    /**
     * Pauses image loading while the list scrolls and resumes it once idle.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Glide is bound to the fragment's context, so pausing affects image requests
                // started through that context.
                Glide.with(getContext()).resumeRequests();
            } else {
                Glide.with(getContext()).pauseRequests();
            }
        }
    };

    private RefreshListenerAdapter refreshListenerAdapter = new RefreshListenerAdapter() {
        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            // Load-more is the only path that fetches pages after the first, since pull-down
            // refresh is disabled.
            getData();
        }
    };

    private class ShareSpreadListSubscriber extends RxCallbackSubscriber<RankListShareBean> {

        @Override
        public void onSuccess(RankListShareBean rankListShareBean) {
            // An empty page marks the end of the list; currentPage only advances on a non-empty
            // page, so a failed or empty load retries the same page.
            if (rankListShareBean.httpRequestHasData()) {
                // Any response with data hides the empty view, including one left showing by an
                // earlier -7001 or -7002 failure.
                common_empty_view.setVisibility(View.INVISIBLE);
                if (rankListShareBean.data == null || rankListShareBean.data.size() == 0) {
                    // The footer switches to its no-more text, and the page counter stays where it
                    // was.
                    tk_refresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
                } else {
                    tk_refresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
                    // The counter moves only here, so paging stays in step with what has been
                    // appended to dataList.
                    currentPage++;
                    dataList.addAll(rankListShareBean.data);
                    rankAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailed(int code, String msg) {
            // currentPage is not touched, so the next load-more asks for the same page again.
            tk_refresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
            // -7002、-7001 时显示空页面
            if (code == -7002 || code == -7001)
                common_empty_view.setVisibility(View.VISIBLE);
            else YzToastUtils.showFailed(code, msg);
        }

        /**
         * Network exceptions reset the footer to a failed state.
         */
        @Override
        public void onException(Throwable e) {
            tk_refresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
            YzToastUtils.showNetWorkError();
        }

        @Override
        public void onComplete() {
            // Clearing the flag is what lets the next load-more through getData.
            isGettingData = false;
        }
    }

    private BaseView mBaseView;

    /**
     * Written only by manualSetDiaLogState and read in onStart.
     */
    private boolean mIsDialogHidden;
    /**
     * Size is set once, on the first onStart. A dialog hidden with manualSetDiaLogState(false)
     * would reappear when the fragment restarts, so it is hidden again here.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 首次启动时把对话框设为全屏
        Dialog dialog = getDialog();
        // The window layout is set in onStart because the dialog and its window exist by then,
        // which is not yet true in onCreate.
        if (dialog != null && !mHasInitFullScreen) {
            int dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            int dialogHeight = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(dialogWidth, dialogHeight);
            mHasInitFullScreen = true;
        }
        if (mIsDialogHidden) {// 之前被手动隐藏的对话框保持隐藏
            dialog.hide();
        }
    }

    /**
     * Makes the full-screen layout run once per fragment instance, not on every onStart.
     */
    private boolean mHasInitFullScreen;

    // 手动显示或隐藏对话框，并记录隐藏状态
    public void manualSetDiaLogState(boolean visible) {
        Dialog dialog = getDialog();
        // Before the dialog exists this call does nothing, and the hidden state is not recorded,
        // so onStart will not hide the dialog later.
        if (dialog != null) {
            if (visible) {
                dialog.show();
                mIsDialogHidden = false;
            } else {
                dialog.hide();
                mIsDialogHidden = true;
            }
        }
    }
}
