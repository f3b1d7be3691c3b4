/*
 * Shows the rooms of one theme in a two-column grid with pull-to-refresh and load-more. onCreate
 * reads the theme id and tag from the fragment arguments. initView wires the binding's views,
 * starts the first refresh through the presenter and binds the adapter to mRoomList. Refresh,
 * load-more and showing the fragment again all go through the presenter, and the View callbacks
 * below rewrite or extend that same list and then notify the adapter. Item clicks open the clicked
 * room with the whole list and record an analytics event.
 */
package com.ixnetor.community.ui.biz.livelist.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentThemeLiveBinding;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.livelist.adapter.GridDecoration;
import com.ixnetor.community.ui.biz.livelist.adapter.ThemeLiveAdapter;
import com.ixnetor.community.ui.biz.livelist.contract.ThemeLiveContract;
import com.ixnetor.community.ui.biz.livelist.model.ThemeLiveModel;
import com.ixnetor.community.ui.biz.livelist.presenter.ThemeLivePresenter;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主题直播
 */

public class ThemeLiveFragment extends YzBaseFragment<FragmentThemeLiveBinding, ThemeLiveModel, ThemeLivePresenter> implements ThemeLiveContract.View {

    /**
     * Read from the "theme_id" argument: -1 when the key is missing, 0 when the fragment has no
     * arguments at all.
     */
    private int mThemeId;
    private String mThemeTag;
    private CommonEmptyView mCommonEmptyView;
    private TwinklingRefreshLayout mRefreshLayout;
    /**
     * The adapter is built on this same instance, so every callback edits it in place and then
     * calls notifyDataSetChanged rather than assigning a new list.
     */
    private List<RoomEntity> mRoomList = new ArrayList<>();
    private ThemeLiveAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    private YZTitleBar mYZTitleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mThemeId = getArguments().getInt("theme_id", -1);
            mThemeTag = getArguments().getString("theme_tag");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_theme_live;


    }

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        mYZTitleBar = binding.yzTitleBar;
        mRefreshLayout = binding.themeLiveReFreshLayout;
        mRecyclerView = binding.recyclerview;
        mCommonEmptyView = binding.emptyLayout;
        mYZTitleBar.setTitleText(mThemeTag);
        YzHeaderView headerView = new YzHeaderView(getContext());
        YzFooterView footerView = new YzFooterView(getContext());
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setBottomView(footerView);
        mRefreshLayout.setAutoLoadMore(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                presenter.refreshData(mThemeId);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                presenter.loadMoreData(mThemeId);
            }
        });
        initEmptyView(mCommonEmptyView);
        presenter.refreshData(mThemeId);
        // Two spans, orientation 1 (vertical), not reversed; the span count 2 matches the value
        // given to the adapter and to GridDecoration.
        mLayoutManager = new GridLayoutManager(getContext(), 2, 1, false);


        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new ThemeLiveAdapter(mRoomList, 2,presenter);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new GridDecoration(2, getContext(), R.drawable.item_recyclerview_divider_newest2, false));


    }

    /**
     * Hide and show do not recreate the view, so the list is requested again each time the
     * fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            presenter.refreshData(mThemeId);
        }
    }

    @Override
    public void onReFreshSuccess(HomePageRoomDataBean result) {
        // Resets the tip text, which onReFreshException may have replaced with the no-network
        // message.
        initEmptyView(mCommonEmptyView);
        if (result.httpRequestSuccess()) {
            // An empty page shows the empty view and passes true to setLoadingMore; a non-empty
            // page hides it and passes false.
            if (result.getRooms().size() == 0) {
                mCommonEmptyView.setVisibility(View.VISIBLE);
                mRefreshLayout.setLoadingMore(true);
            } else {
                mCommonEmptyView.setVisibility(View.GONE);
                mRefreshLayout.setLoadingMore(false);
            }
            mRefreshLayout.finishRefreshing(true);
            // Refresh replaces the list with the output of CollectionsUtils.removeDuplicate on the
            // returned rooms, dropping any pages loaded earlier.
            mRoomList.clear();
            mRoomList.addAll(CollectionsUtils.removeDuplicate(result.getRooms()));
            mAdapter.notifyDataSetChanged();
            LogUtils.debug("ThemeLiveFragment--------onReFreshSuccess--------- result.getRooms().size() = " + result.getRooms().size());
        } else {
            YzToastUtils.show(result.msg);
            mRefreshLayout.finishRefreshing(false);
        }
    }

    @Override
    public void onReFreshFail(String msg) {
        YzToastUtils.show(msg);
        // The header is closed with true and the current list stays on screen, unlike
        // onReFreshException, which clears it.
        mRefreshLayout.finishRefreshing(true);
    }

    @Override
    public void onReFreshException() {
        mRefreshLayout.finishRefreshing(false);
        mRefreshLayout.setLoadingMore(true);
        mCommonEmptyView.setVisibility(View.VISIBLE);
        mCommonEmptyView.setEmptyImage(R.mipmap.icon_no_network_bg);
        mCommonEmptyView.setEmptyTip(getString(R.string.no_network_please_try_later));
        emptyNotify();
    }

    @Override
    public void onLoadMoreSuccess(HomePageRoomDataBean result) {
        if (result.httpRequestSuccess()) {
            // An empty page sets the footer to NO_MORE_DATA; the append below then adds nothing.
            if (result.getRooms().size() != 0) {
                mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
            } else {
                mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
            }
            // removeRepeat runs over the whole list after the append, so it works across pages and
            // not only on the new page.
            mRoomList.addAll(result.getRooms());
            CollectionsUtils.removeRepeat(mRoomList);
            mAdapter.notifyDataSetChanged();
        } else {
            // A failed load-more shows getDetail, whereas a failed refresh shows the msg field.
            YzToastUtils.show(result.getDetail());
            mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
        }
    }

    @Override
    public void noMoreData() {
        mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);

    }

    @Override
    public void onLoadMoreFail(String msg) {
        // A null or empty message skips the toast, but the footer is still set to LOAD_FAIL.
        if (!StringUtils.isEmpty(msg)) {
            YzToastUtils.show(msg);
        }
        mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
    }

    @Override
    public void onItemClick(View view, int position, Bitmap bitmap) {
        // position indexes mRoomList, the list the adapter shows; the chosen room, the full list
        // and the position are all passed on.
        BusinessHelper.getInstance().goNormalRoom(ThemeLiveFragment.this, mRoomList.get(position),null, bitmap, mRoomList, position, false);
        talkDataEnterTheme(position, "themeroom_enterroom");
    }

    /**
     * Sets only the tip text; the empty image is left as it is.
     */
    private void initEmptyView(CommonEmptyView commonEmptyView) {
        if (commonEmptyView != null) {
            commonEmptyView.setEmptyTip(getString(R.string.empty_tips));
        }
    }


    /**
     * Used on the exception path to clear the grid.
     */
    private void emptyNotify() {
        mRoomList.clear();
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Builds the analytics payload from the clicked item: position 3 with room id 1024 sends
     * {"rank": "3", "id": "1024"} under eventID, both values turned into strings by concatenation
     * with "".
     */
    private void talkDataEnterTheme(int position, String eventID) {
        Map<String, String> map = new HashMap<>();
        map.put("rank", "" + position);
        map.put("id", "" + mRoomList.get(position).getRoomId());
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), eventID, map);
    }

}
