/*
 * Shared base for the home-page live-room list pages. It wires a pull-to-refresh RecyclerView from
 * the data binding and forwards pull and load-more gestures to the subclass hooks onRefreshData
 * and onLoadMoreData. Presenter results are applied to mRoomList, followed by
 * mAdapter.notifyDataSetChanged(), so subclasses must call super.initView first and then install
 * mLayoutManager and mAdapter. A scroll listener adds up vertical distance to hide the top title
 * bar and the activity's bottom bar on upward scrolls and show them after a short downward one,
 * through a helper held in a static field shared by every instance.
 */
package com.ixnetor.community.ui.biz.livelist.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.recylerviewheader.RecyclerViewHeader;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentLivelistItemPageBinding;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.helper.HomePageTitleBarNavigationBarHelper;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.livelist.contract.LiveCommonContract;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;
import com.ixnetor.community.ui.biz.startlive.createlive.StartStreamFragment;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.ui.widget.MainFragmentBottomView;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * -描述：
 * - 貌似是一个列表结构的 Fragment
 */
public abstract class LiveListPageItemBaseFragment<T extends FragmentLivelistItemPageBinding, M extends BaseModel, P extends CommonPresenter> extends HomePageListBaseFragment<T, M, P> implements LiveCommonContract.CommonView, CommonEmptyView.OnTipsClickListener {
	protected FrameLayout mFragmentContainer;
	protected YzImageView mColumnChange;
	protected TwinklingRefreshLayout mRefreshLayout;
	protected RecyclerView mRecyclerView;
	protected DefualtLayoutView mCommonEmptyView;
	protected RecyclerView.Adapter mAdapter;
	protected RecyclerView.LayoutManager mLayoutManager;
	protected RecyclerView.ItemDecoration mItemDecoration;
	/**
	 * Refresh replaces its contents, load-more appends to it and a refresh exception clears it;
	 * talkingData also indexes into it by position.
	 */
	protected List<RoomEntity> mRoomList = new ArrayList<>();
	private View mTopTitleBar;
	private View mBottomBar;
	private RecyclerViewHeader mRecyclerViewHeader;
	/**
	 * Zero means not yet measured, and initTitleBarHeight keeps retrying while the top bar height
	 * reads 0.
	 */
	private int mTopTitleBarHeight = 0;
	private int mBottomBarHeight = 0;
	private MainFragmentBottomView mainFragmentBottomView;
	/**
	 * Static, so whichever instance last ran initView replaces it for all of them;
	 * showTitleNavigationBar and titleNavigationBarIsShow guard against it still being null.
	 */
	private static HomePageTitleBarNavigationBarHelper mHideShowHelper;

	public interface GoHotLiveFragment {
		void goHotLive();
	}

	@Nullable@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// mRecyclerViewHeader is assigned only in initView, so initView has to have run inside the
		// super call before this attach.
		mRecyclerViewHeader.attachTo(mRecyclerView);
		return view;
	}

	@Override
	protected void initView(Bundle savedInstance) {
		mRefreshLayout = binding.hotLiveReFreshLayout;
		mRecyclerView = binding.recyclerview;
		mCommonEmptyView = binding.emptyLayout;
		mFragmentContainer = binding.fragmentContainer;
		mColumnChange = binding.columnChangeBtn;
		mRecyclerViewHeader = binding.recyclerviewHeader;
		binding.columnChangeBtn.setOnClickListener((v) -> changeColumn());
		mRecyclerView.addOnScrollListener(new MyScrollerListener());
		YzHeaderView yzHeaderView = new YzHeaderView(getContext());
		YzFooterView yzFooterView = new YzFooterView(getContext());
		mRefreshLayout.setHeaderView(yzHeaderView);
		mRefreshLayout.setBottomView(yzFooterView);
		mRefreshLayout.setAutoLoadMore(true);
		mRefreshLayout.setEnableLoadmore(true);

		// The top bar is in the parent fragment's view and the bottom bar is in the activity
		// window, so both are looked up outside this fragment's own layout; the top bar may be
		// absent, hence the null checks.
		mTopTitleBar = getParentFragment().getView().findViewById(R.id.live_page_top_titlebar);
		mBottomBar = getActivity().getWindow().getDecorView().findViewById(R.id.face_page_bottom_layout);
		mainFragmentBottomView = getActivity().getWindow().getDecorView().findViewById(R.id.face_page_bottom_layout);

		if (mTopTitleBar != null) {
			// Setting a listener makes the bar clickable, so taps on it are consumed instead of
			// reaching views underneath.
			mTopTitleBar.setOnClickListener((v) -> {

			});
		}
		mainFragmentBottomView.setOnClickListener((v) -> {
			LogUtils.debug("------mainFragmentBottomView------");
		});

		// The helper gets the same list objects that are filled just below, and show and hide are
		// later handed these lists again.
		mHideShowHelper = new HomePageTitleBarNavigationBarHelper(mTitles, mBottomTitles);
		if (mTopTitleBar != null) {
			mTitles.add(mTopTitleBar);
		}
		mBottomTitles.add(mBottomBar);

		mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				super.onRefresh(refreshLayout);
				onRefreshData();
			}

			@Override
			public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
				super.onLoadMore(refreshLayout);
				onLoadMoreData();
			}
		});
		initEmptyView(mCommonEmptyView);
		presenter.refreshData();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_livelist_item_page;
	}

	protected abstract void onRefreshData();

	protected abstract void onLoadMoreData();

	protected abstract void initEmptyView(DefualtLayoutView commonEmptyView);

	/**
	 * No-op hook that onReFreshSuccess calls only when this is a CareAboutLiveFragment, before the
	 * room list is replaced.
	 */
	protected void careAndReonmmendAnchor(HomePageRoomDataBean result) {

	}

	// HomePage hiddenChanged
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Each time the page becomes visible again it reloads and brings back both bars, which
		// scrolling may have hidden.
		if (!hidden) {
			presenter.refreshData();
			mHideShowHelper.show(mTitles, mBottomTitles);
		}
	}

	@Override
	public void onLoadMoreSuccess(HomePageRoomDataBean result) {
		// An empty page still counts as success but marks the footer NO_MORE_DATA instead of
		// LOAD_SUCCESS.
		if (result.httpRequestSuccess()) {
			if (result.getRooms().size() != 0) {
				mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
			} else {
				mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
			}
			mRoomList.addAll(result.getRooms());
			// Appended rooms can repeat ones already loaded, so duplicates are removed from the
			// merged list.
			CollectionsUtils.removeRepeat(mRoomList);
			mAdapter.notifyDataSetChanged();
		} else {
			YzToastUtils.show(result.getDetail());
			mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
		}
	}

	@Override
	public void onLoadMoreFail(String msg) {
		if (!StringUtils.isEmpty(msg)) {
			YzToastUtils.show(msg);
		}
		mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL);
	}

	@Override
	public void noMoreData() {
		mRefreshLayout.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
	}

	@Override
	public void onReFreshSuccess(HomePageRoomDataBean result) {
		// The empty view is configured again on every refresh response, before its visibility is
		// decided.
		initEmptyView(mCommonEmptyView);
		if (result.httpRequestSuccess()) {
			if (this instanceof CareAboutLiveFragment) {
				careAndReonmmendAnchor(result);
			}
			if (result.getRooms().size() == 0) {
				mCommonEmptyView.setVisibility(View.VISIBLE);
				mRefreshLayout.setLoadingMore(true);
			} else {
				mCommonEmptyView.setVisibility(View.GONE);
				mRefreshLayout.setLoadingMore(false);
			}
			mRefreshLayout.finishRefreshing(true);
			// Refresh replaces the whole list rather than appending, and duplicates are removed
			// from the new page first.
			mRoomList.clear();
			mRoomList.addAll(CollectionsUtils.removeDuplicate(result.getRooms()));
			mAdapter.notifyDataSetChanged();
			LogUtils.debug("--------onReFreshSuccess--------- result.getRooms().size() = " + result.getRooms().size());
		} else {
			YzToastUtils.show(result.msg);
			mRefreshLayout.finishRefreshing(true);
		}
	}


	@Override
	public void onReFreshFail(String msg) {
		YzToastUtils.show(msg);
		mRefreshLayout.finishRefreshing(true);

	}

	@Override
	public void onReFreshException() {
		// A refresh exception ends the refresh with false, switches the empty view to its
		// no-network state and empties the list.
		mRefreshLayout.finishRefreshing(false);
		mRefreshLayout.setLoadingMore(true);
		mCommonEmptyView.noNetWork();
		emptyNotify();
	}

	@Override
	public void onTipClick() {
		// NearByLiveFragment and NewShowLiveFragment override this to call their hot-live callback
		// instead.
		StartStreamFragment.startNormalStreaming(this);
	}

	protected void emptyNotify() {
		mRoomList.clear();
		mAdapter.notifyDataSetChanged();
	}

	List<View> mTitles = new ArrayList<>();
	List<View> mBottomTitles = new ArrayList<>();
	/**
	 * mScrollDis is a running total of dy that is only logged; the up and down totals reset each
	 * other when the direction changes.
	 */
	private int mScrollDis = 0;
	private int mScrollUpDis = 0;
	private int mScrollDownDis = 0;
	class MyScrollerListener extends RecyclerView.OnScrollListener {
		@Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
		}

		@Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			// 是否展示 tab
			mScrollDis += dy;
			LogUtils.debug("------onScrolled---------mScrollDis = " + mScrollDis);
			// Positive dy means the content moved up; a dy of 0 goes to scrollDown, which resets
			// the upward total.
			if (dy > 0) {
				scrollUp(dy);
			} else {
				scrollDown(dy);
			}
		}
	}

	private void initTitleBarHeight() {
		// The top bar height is read once it is non-zero; without a top bar both heights stay 0.
		if (mTopTitleBarHeight == 0 && mTopTitleBar != null) {
			mTopTitleBarHeight = mTopTitleBar.getHeight();
			mBottomBarHeight = mBottomBar.getHeight();
		}
	}

	/**
	 * 向上滑动
	 * @param dy
	 */
	protected void scrollUp(int dy) {
		initTitleBarHeight();
		mScrollUpDis += dy;
		mScrollDownDis = 0;
		// Hides once upward travel since the last downward scroll exceeds the top bar height: with
		// a 120px bar, dy of 50, 50 and 30 reach 130 and hide, while 50 and 50 do not. With a
		// height of 0, any upward scroll hides.
		if (mScrollUpDis > mTopTitleBarHeight) {
			mHideShowHelper.hide(mTopTitleBarHeight, mBottomBarHeight, mTitles, mBottomTitles);
		}
	}

	/**
	 * 向下滑动
	 * @param dy
	 */
	protected void scrollDown(int dy) {
		initTitleBarHeight();
		mScrollUpDis = 0;
		mScrollDownDis += dy;
		// dy is negative here, so the magnitude is compared: -15 then -10 give -25, which passes
		// 20, and the bars reappear.
		if (Math.abs(mScrollDownDis) > 20) {
			mHideShowHelper.show(mTitles, mBottomTitles);
		}
	}

	@Override public void showTitleNavigationBar() {
		if (mHideShowHelper != null) {
			mHideShowHelper.show(mTitles, mBottomTitles);
		}
	}

	@Override public boolean titleNavigationBarIsShow() {
		return mHideShowHelper != null ? mHideShowHelper.isShow() : false;
	}

	protected void changeColumn() {
		showTitleNavigationBar();
	}

	/**
	 * Sends the position as rank along with the room id, so position must be a valid index in
	 * mRoomList. Type 0 maps to normallive and 2 to themelive; any other type sends no roomtype
	 * key.
	 */
	protected void talkingData(int position, String eventID) {
		Map<String, String> map = new HashMap<>();
		map.put("rank", "" + position);
		map.put("id", "" + mRoomList.get(position).getRoomId());
		switch (mRoomList.get(position).getRoomType()) {
			case 0:
				map.put("roomtype", "normallive");
				break;
			case 2:
				map.put("roomtype", "themelive");
				break;
			default:
				break;
		}
		TalkingDataHelper.getINSTANCE().onEvent(getContext(), eventID, map);
	}

}
