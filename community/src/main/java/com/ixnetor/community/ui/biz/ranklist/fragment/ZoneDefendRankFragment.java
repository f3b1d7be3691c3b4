/*
 * Shows a user's guard list on a pushed page. newInstance puts the uid into a FragmentIntent, and
 * initExtra reads it back. initView wires the title bar, the pull-to-refresh layout and a
 * GuardAdapter that shares dataList, then asks GuardPresenter for the first data. The presenter
 * answers through the GuardContract.View callbacks: getDataSuc appends, getRefreshSuc replaces the
 * list, and the other callbacks set the footer, the refresh animation and the empty or no-network
 * tip.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentZoneDefendLayoutBinding;
import com.ixnetor.community.entity.net.GuardDataListEntity;
import com.ixnetor.community.ui.biz.zone.adapter.GuardAdapter;
import com.ixnetor.community.ui.biz.zone.contract.GuardContract;
import com.ixnetor.community.ui.biz.zone.model.GuardModel;
import com.ixnetor.community.ui.biz.zone.presenter.GuardPresenter;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * 空间里面的守护榜(弹出)
 */
public class ZoneDefendRankFragment extends YzBaseFragment<FragmentZoneDefendLayoutBinding, GuardModel, GuardPresenter> implements GuardContract.View {

    /**
     * Set only in initExtra; it stays null when the intent is missing and is passed as-is to every
     * presenter call.
     */
    private String uid;
    private YZTitleBar mYZTitleBar;
    private TwinklingRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private GuardAdapter mAdapter;
    private DefualtLayoutView mDefualtLayoutView;
    /**
     * The adapter is built on this same list, so each change here is followed by
     * notifyDataSetChanged.
     */
    private List<GuardDataListEntity.DataEntity> dataList = new ArrayList<>();

    /**
     * The parameter is any BaseFragment despite its name; that fragment is asked to start this
     * page with the uid under the key "uid".
     */
    public static void newInstance(BaseFragment activity, String uid) {
        FragmentIntent fragmentIntent = new FragmentIntent(ZoneDefendRankFragment.class);
        fragmentIntent.putString("uid", uid);
        activity.startFragment(fragmentIntent);
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        if (intent != null) {
            uid = intent.getString("uid");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_defend_layout;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        // Delegates to the no-argument overload after the base setup.
        initView();
    }

    private void initView() {
        mYZTitleBar = binding.titleBar;
        mYZTitleBar.getLeftView().setOnClickListener(v -> finish());
        mRefreshLayout = binding.refreshLayout;
        mRecyclerView = binding.recyclerview;
        mDefualtLayoutView = binding.emptyTips;
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setAutoLoadMore(true);
        mRefreshLayout.setEnableLoadmore(true);
        YzFooterView footerView = new YzFooterView(getContext());
        footerView.setFooterText(getString(R.string.loading_list_tips), getString(R.string.no_more_tips));
        mRefreshLayout.setBottomView(footerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down goes to the presenter's refresh call, and its answer arrives in
                // getRefreshSuc, refreshNOMoreData or reFreshNoNetWork.
                presenter.getRefreshData(uid);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // A load-more goes to the same presenter call as the first load, so its rows are
                // appended in getDataSuc.
                presenter.getData(uid);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new GuardAdapter(this, dataList, getContext());
        mRecyclerView.setAdapter(mAdapter);
        // The first load goes through getData, so its result is appended to the still-empty list.
        presenter.getData(uid);
    }

    @Override
    public void getDataSuc(GuardDataListEntity result) {
        // If the views aren't set yet, or the result is missing or empty, this returns without
        // touching the footer, the list or the refresh state.
        if (mRefreshLayout == null || result == null || result.getData().size() == 0)
            return;
        mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
        // GONE hides the tip whatever the list holds.
        selectDefualtState(0, View.GONE);
        dataList.addAll(result.getData());
        mAdapter.notifyDataSetChanged();
        // Also ends a pull-down animation, if one is running.
        mRefreshLayout.finishRefreshing(true);
    }

    @Override
    public void getDataFail(String msg) {
        // A failure ends paging with the no-more footer, and the empty tip shows only if there are
        // no rows.
        mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
        selectDefualtState(0, View.VISIBLE);
    }

    @Override
    public void dataEmpty() {
        mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
        selectDefualtState(0, View.VISIBLE);
    }

    @Override
    public void loadMoreSuc() {
        if (mRefreshLayout != null)
            mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
    }

    @Override
    public void noMoreData() {
        if (mRefreshLayout != null)
            mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
    }

    @Override
    public void reFreshNoNetWork() {
        // Ends the pull-down as unsuccessful. The no-network tip then shows only while the list is
        // empty, because VISIBLE is handled that way in selectDefualtState.
        mRefreshLayout.finishRefreshing(false);
        YzToastUtils.showNetWorkError();
        selectDefualtState(1, View.VISIBLE);
    }

    @Override
    public void loadMorehNoNetWork() {
        mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
        YzToastUtils.showNetWorkError();
        selectDefualtState(1, View.VISIBLE);
    }

    @Override
    public void getRefreshSuc(GuardDataListEntity result) {
        // The list is cleared before adding, so a refresh never duplicates rows. The result is
        // used without a null check, unlike in getDataSuc.
        mRefreshLayout.finishRefreshing(true);
        selectDefualtState(0, View.GONE);
        dataList.clear();
        dataList.addAll(result.getData());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshNOMoreData() {
        mRefreshLayout.finishRefreshing(true);
        // The current rows are kept, and the empty tip appears only when there are none.
        selectDefualtState(0, View.VISIBLE);
    }

    /**
     * 状态切换
     */

    private void selectDefualtState(int select, int isShow) {

        // Same visibility rule as the rank list: VISIBLE (value 0) shows the tip only while
        // dataList is empty. Unlike that version, this one does not end refreshing, so each
        // callback finishes the layout itself.
        if (isShow == 0) {
            mDefualtLayoutView.setVisibility(dataList.size() != 0 ? View.GONE : isShow);
        } else {
            mDefualtLayoutView.setVisibility(isShow);
        }
        switch (select) {
            case 0:
                mDefualtLayoutView.setEmptyResource(R.mipmap.icon_no_defend_bg);
                mDefualtLayoutView.setTipsContent(ResourceUtils.getString(R.string.zone_defend_emtpy_tips));
                break;
            case 1:
                mDefualtLayoutView.setEmptyResource(R.mipmap.icon_no_network_bg);
                mDefualtLayoutView.setTipsContent(ResourceUtils.getString(R.string.no_network_tips));
                break;
        }
    }

}
