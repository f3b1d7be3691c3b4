/*
 * Shows one fixed list, yesterday's charm rank, under a title built from yesterday's date.
 * initView builds a top-three header and an adapter that share viewType 3, turns off
 * pull-to-refresh and load-more, and then requests the list once. When a response has data, the
 * same rank list is given to both the header and the adapter. Failures only show a toast. Glide
 * image loading is paused while the list scrolls and resumed when it stops.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixtevo.rx.ErrorConsumer;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;
import com.ixnetor.community.databinding.FragmentCharmYesterdayBinding;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.ranklist.adapter.HomepageRankListAdapter;
import com.ixnetor.community.ui.widget.rank_list.RichCharmTopThreeView;
import com.ixnetor.community.util.YzToastUtils;

public class CharmYesterdayFragment extends YzBaseFragment<FragmentCharmYesterdayBinding, NullModel, NullPresenter> {
    private RichCharmTopThreeView richCharmTopThreeView;
    protected HomepageRankListAdapter rankListAdapter;
    protected YzFooterView footerView;
    /**
     * Set to 3 in initView and handed to both the header view and the adapter, so both render the
     * same rank type.
     */
    protected int viewType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charm_yesterday;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        // 昨天的日期（当前时间减去一天）
        String time = DateUtils.formatDateTime4(System.currentTimeMillis() - 86400000L);
        ((TextView) (binding.yzTitleBar.getTitleView())).setText(time + ResourceUtils.getString(R.string.rank_title_name_popularity));

        viewType = 3;
        richCharmTopThreeView = new RichCharmTopThreeView(viewType, getContext());
        footerView = new YzFooterView(getContext());
        footerView.setGettingDataText(getResString(R.string.loading_list_tips));
        footerView.setNoMoreText(getResString(R.string.no_more_tips));
        // The header view is passed into the adapter, so data later set on richCharmTopThreeView
        // appears inside this list.
        rankListAdapter = new HomepageRankListAdapter(getContext(), richCharmTopThreeView, viewType);
        binding.tkRefresh.setBottomView(footerView);
        // Refresh and load-more are both off, so the single requestData call in initView is the
        // only load. The footer is attached but never triggered by paging.
        binding.tkRefresh.setEnableRefresh(false);
        binding.tkRefresh.setEnableLoadmore(false);
        binding.rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // scrollListener is a field initializer that has already run by the time initView
        // executes, so it is non-null here.
        binding.rcvList.addOnScrollListener(scrollListener);
        binding.rcvList.setAdapter(rankListAdapter);
        // This is called last, after the adapter is attached, so a fast response has a list to
        // fill.
        requestData();
    }

    public void requestData() {
        HttpUtils.getCharmYesterdayRankList().subscribeUiHttpRequest(new RxCallbackSubscriber<OnLineRankListBean>() {
            @Override
            public void onSuccess(OnLineRankListBean result) {
                // An empty or missing ranklist leaves the header and list untouched. A zero-row
                // response therefore shows an empty screen, with no message.
                if (result.httpRequestHasData() && result.ranklist != null && result.ranklist.size() != 0) {
                    richCharmTopThreeView.setData(result.ranklist, null);
                    // The same list object goes to both the header and the adapter.
                    rankListAdapter.setDataList(result.ranklist);
                    rankListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Server-side failures show the returned code and message. Exceptions and
                // subscriber errors below show the generic network error.
                YzToastUtils.showFailed(code, msg);
            }

            @Override
            public void onException(Throwable error) {
                YzToastUtils.showNetWorkError();
            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String error) {
                YzToastUtils.showNetWorkError();
            }
        });
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Image requests resume only when scrolling stops at SCROLL_STATE_IDLE. Dragging and
            // settling both pause them, which reduces loading during flings.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                Glide.with(getContext()).resumeRequests();
            } else {
                Glide.with(getContext()).pauseRequests();
            }
        }
    };
}
