/*
 * Shows the level leaderboard together with the current user's experience progress and rank. The
 * presenter pages the list: getOnLineLevelDataSuc replaces the list and header on page 1 and
 * appends on later pages. The footer's load-more calls presenter.getData, and loadMoreSuc,
 * loadMoreFail and noMoreData close the footer with the matching state. Tapping the rank header
 * toggles between a list centred on the user's own rank (setMyRank(true)) and the full list from
 * page 1, with a one-second guard against repeated taps. The presenter's findSelfRankPosition
 * locates the user's row for highlighting and scrolling.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtevo.utils.StringUtils;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentOnlineLevelRankLayoutBinding;
import com.ixnetor.community.entity.net.MyOnLineRankEntity;
import com.ixnetor.community.entity.net.OnLineLevelRankEntity;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.net.WebUrl;
import com.ixnetor.community.net.WebUrlHelper;
import com.ixnetor.community.ui.biz.zone.adapter.OnLineLevelRankIAdapter;
import com.ixnetor.community.ui.biz.zone.contract.OnLineLevelRankContract;
import com.ixnetor.community.ui.biz.zone.model.OnLineLevelRankModel;
import com.ixnetor.community.ui.biz.zone.presenter.OnLineLevelRankPresenter;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.IxneTorLevelProgressBar;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyLevelRankFragment extends YzBaseFragment<FragmentOnlineLevelRankLayoutBinding,
        OnLineLevelRankModel,
        OnLineLevelRankPresenter> implements OnLineLevelRankContract.View {

    private RecyclerView recyclerView;
    private OnLineLevelRankIAdapter mAdapter;
    private List<OnLineLevelRankEntity.RanklistEntity> mDataList = new ArrayList<>();
    private YzTextView myRank, rankDesc, updateLevelView;
    private IxneTorLevelProgressBar mProgressBar;
    private OnLineLevelRankEntity onLineLevelRankEntity;
    private LinearLayout myRankLayout;
    private YZTitleBar yz_title_bar;
    private TwinklingRefreshLayout refreshLayout;
    /**
     * Time of the last accepted rank-header tap, from System.currentTimeMillis; taps within 1000
     * of it are ignored.
     */
    private long mLastClickTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_level_rank_layout;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        updateLevelView = binding.updateLevelView;
        myRank = binding.rankCountTv;
        rankDesc = binding.rankContent;
        myRankLayout = binding.myRankLayout;
        yz_title_bar = binding.yzTitleBar;
        mProgressBar = binding.progressBar;
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerview;

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new OnLineLevelRankIAdapter(mDataList, getContext(), this);
        recyclerView.setAdapter(mAdapter);
        binding.levelUserIcon.setlevelIcon(AccountInfoUtils.getCurrentUser().lev);

        yz_title_bar.getLeftView().setOnClickListener(v -> finish());
        yz_title_bar.getRightView().setOnClickListener(v ->
                GoWebHelper.getInstance().goWebShare(this, WebUrlHelper.getInstance().getUrl(WebUrl
                        .URL_RICH_LEVEL_EXPLAIN), true, false)
        );

        // Only load-more is enabled here; pull-to-refresh is switched off.
        refreshLayout.setAutoLoadMore(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableRefresh(false);

        YzFooterView footerView = new YzFooterView(getContext());
        footerView.setFooterText(getString(R.string.loading_data), getString(R.string.no_more_data));
        refreshLayout.setBottomView(footerView);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                presenter.refresh();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                presenter.getData();
            }
        });
        // Requests the first page; the result arrives in getOnLineLevelDataSuc.
        presenter.getData();
    }

    /**
     * Experience gained inside the current level: current 1500 and level start 1000 give 500.
     */
    private int getCurrentXp(double lastValue, double currentValue) {
        return (int) (currentValue - lastValue);
    }

    /**
     * Experience span of the current level: next 3000 and start 1000 give 2000, so the bar shows
     * 500 of 2000.
     */
    private int getNextXp(double nextValue, double lastValue) {
        return (int) (nextValue - lastValue);
    }

    /**
     * Fills the header from page-1 data and keeps the entity for getMyRankOnList.
     */
    private void intitViewData(OnLineLevelRankEntity result) {
        this.onLineLevelRankEntity = result;
        updateLevelView.setText(StringUtils.formatHttp(getContext(), R.string.updata_time, result.getHour()));
        // Values are truncated to int before subtracting, so fractional experience is dropped.
        int currentXp = (int) result.getCurexp();
        int lasteXp = (int) result.getLastexp();
        int nextXp = (int) result.getNextexp();
        mProgressBar.setProgressValue(getCurrentXp(lasteXp, currentXp), getNextXp(nextXp, lasteXp));
        // A rank of 0 or above 9999 counts as unranked. The header then shows the unranked text
        // and gets no click handler, so the toggle is unavailable.
        if (result.getMyrank() == 0 || result.getMyrank() > 9999) {
            //未上榜
            myRank.setText(getString(R.string.not_in_rank));
        } else {
            rankDesc.setText(getString(R.string.my_rank));
            myRank.setText(String.valueOf(result.getMyrank()));
            // The label text itself holds the toggle state. While it shows the my-rank string, the
            // next tap switches to the self-centred list; otherwise the tap goes back to the full
            // list from page 1.
            myRankLayout.setOnClickListener(v -> {
                if (System.currentTimeMillis() - mLastClickTime > 1000) {
                    mLastClickTime = System.currentTimeMillis();
                    if (rankDesc.getText().toString().equals(getString(R.string.my_rank))) {
                        rankDesc.setText(getString(R.string.all_rank));
                        myRank.setVisibility(View.GONE);
                        presenter.setMyRank(true);
                    } else {
                        presenter.setmPage(1);
                        presenter.setMyRank(false);
                        rankDesc.setText(getString(R.string.my_rank));
                        myRank.setVisibility(View.VISIBLE);
                    }
                    presenter.getData();
                }

            });
        }
    }

    @Override
    public void inCurrentList() {
        // Used when the user's row is already in the loaded list: it highlights that row and
        // scrolls one row past it, so position 7 scrolls to 8.
        int position = presenter.findSelfRankPosition(mDataList);
        mAdapter.setmRankPosition(position);
        mAdapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(position + 1);
    }

    @Override
    public void getMyRankSuc(MyOnLineRankEntity result) {
        // Replaces the whole list with the ranks around the user instead of appending.
        mDataList.clear();
        mDataList.addAll(result.getRanklist());
        int position = presenter.findSelfRankPosition(mDataList);
        mAdapter.notifyDataSetChanged();
        mAdapter.setmRankPosition(position);
        recyclerView.smoothScrollToPosition(position + 1);
    }

    @Override
    public void getMyRankFail(String msg) {
        if (StringUtils.isEmpty(msg)) {
            YzToastUtils.show(getString(R.string.get_data_fail));
        } else {
            YzToastUtils.show(msg);
        }
    }

    @Override
    public void getMyRankOnList() {
        // Before the first page arrives there is no rank to scroll to.
        if (onLineLevelRankEntity == null || mAdapter == null) {
            return;
        }
        // Ranks are 1-based and the list is 0-based, so rank 5 scrolls to index 4.
        recyclerView.smoothScrollToPosition(onLineLevelRankEntity.getMyrank() - 1);
    }

    @Override
    public void getOnLineLevelDataSuc(OnLineLevelRankEntity result) {
        // Page 1 resets the list and header and scrolls to the top; any other page only appends.
        if (1 == presenter.getmPage()) {
            // This highlight index assumes the full list is in rank order starting at rank 1.
            mAdapter.setmRankPosition(result.getMyrank() - 1);
            intitViewData(result);
            mDataList.clear();
            mDataList.addAll(result.getRanklist());
            mAdapter.notifyDataSetChanged();
            recyclerView.smoothScrollToPosition(0);
        } else {
            mDataList.addAll(result.getRanklist());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getOnLineLevelDataFail(String msg) {
        // An empty message falls back to the generic network-error toast.
        if (StringUtils.isEmpty(msg)) {
            YzToastUtils.showNetWorkError();
        } else {
            YzToastUtils.show(msg);
        }
    }

    @Override
    public void loadMoreSuc() {
        refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
    }

    @Override
    public void loadMoreFail() {
        refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
    }

    @Override
    public void noMoreData() {
        refreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
    }

}
