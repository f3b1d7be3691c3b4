/*
 * Base screen for a pull-to-refresh ranking list whose rows come from the presenter's
 * familyDataList, with a FamilyListTop1View handed to the adapter. initView builds the list and
 * refresh layout, then loads data at once. Loading goes through getData, which asks the presenter
 * for the current or previous week's list. The presenter then calls back through the contract
 * methods: notifyDataSetChanged redraws the rows, and the success, empty and failure callbacks end
 * the refresh animation and switch the placeholder. Subclasses supply initDifferent, which runs
 * before any view is set up.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allen.fragmentstack.FragmentIntent;
import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.ui.biz.ranklist.adapter.FamilyRankListAdapter;
import com.ixnetor.community.ui.biz.ranklist.contract.RankListMainContract;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.FamilyListPresenter;
import com.ixnetor.community.ui.widget.rank_list.FamilyListTop1View;

/**
 * 家族排行榜基类
 */
public abstract class FamilyRankFragment<T extends FragmentRankListBaseBinding, M extends RankListModel, P extends FamilyListPresenter> extends
		YzBaseFragment<T, M, P> implements RankListMainContract.View {
	/**
	 * Placeholder shown instead of the list for the empty or no-network states; it is bound to
	 * binding.emptyTips in initView.
	 */
	protected
	DefualtLayoutView mDefualtLayoutView;
	private FamilyListTop1View familyListTop1View;
	private FamilyRankListAdapter adapter;
	private YzFooterView footerView;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_rank_list_base;
	}

	@Override
	protected void initView(Bundle savedInstance) {
		// Runs first, so subclass setup happens before the list, adapter and refresh layout exist.
		initDifferent();
		mDefualtLayoutView = binding.emptyTips;
		familyListTop1View = new FamilyListTop1View(getContext());
		binding.rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
		adapter = new FamilyRankListAdapter(getContext(), familyListTop1View);
		binding.rcvList.setAdapter(adapter);
		binding.rcvList.addOnScrollListener(scrollListener);
		footerView = new YzFooterView(getContext());
		footerView.setGettingDataText(getResString(R.string.loading_list_tips));
		footerView.setNoMoreText(getResString(R.string.no_more_tips));
		// Only pull-down refresh is active; the footer texts are set, but load-more never triggers
		// while this stays false.
		binding.tkRefresh.setEnableLoadmore(false);
		binding.tkRefresh.setEnableRefresh(true);
		binding.tkRefresh.setEnableOverScroll(false);
		binding.tkRefresh.setOnRefreshListener(refreshListenerAdapter);
		binding.tkRefresh.setHeaderView(new YzHeaderView(getContext()));
		binding.tkRefresh.setBottomView(footerView);
		// Starts the first fetch as soon as the views are ready, without waiting for a pull.
		getData();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// adapter is only assigned in initView, so initView must have run during
		// super.onCreateView or this line fails. The adapter is given the presenter's list itself,
		// so later changes to that list show after notifyDataSetChanged.
		adapter.setDataList(presenter.familyDataList);
		return view;
	}

	/**
	 * Every non-idle state, dragging or settling, pauses Glide requests so images do not decode
	 * while the list moves; only reaching idle resumes them.
	 */
	private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				//恢复加载图片
				Glide.with(getContext()).resumeRequests();
			} else {
				//停止加载图片
				Glide.with(getContext()).pauseRequests();
			}
		}
	};

	public abstract void initDifferent();

	@Override
	public void showRestTime(long time, int isLock) {
	}

	@Override
	public void refreshNoData() {
		selectDefualtState(0, View.VISIBLE);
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
	public void notifyDataSetChanged() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void cleanData() {
		// Both presenter lists and the top-1 view are emptied together so the header and rows stay
		// in step. The adapter check allows this to be called before initView has created the
		// adapter.
		presenter.dataList.clear();
		presenter.familyDataList.clear();
		familyListTop1View.cleanData();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	private RefreshListenerAdapter refreshListenerAdapter = new RefreshListenerAdapter() {
		/**
		 * 下拉刷新
		 */
		@Override
		public void onRefresh(TwinklingRefreshLayout refreshLayout) {
			// Each pull-down refetches the week the presenter currently has selected.
			super.onRefresh(refreshLayout);
			getData();
		}
	};

	public void getData() {
		presenter.getFamilyWeekList(getWeekKey(presenter.isThisWeek), true);
	}

	private String getWeekKey(boolean isThisWeek) {
		//0是本周  1是上周
		return isThisWeek ? "0" : "1";
	}

	@Override
	public void onFragmentResult(int requestCode, int resultCode,
								 FragmentIntent intent) {
		super.onFragmentResult(requestCode, resultCode, intent);
		// Only request code 128 reloads the list; every other result is ignored.
		switch (requestCode) {
			case 128:
				getData();
				break;
		}
	}

	/**
	 * @param select 错误类型 0 无数据 1 无网络
	 * @param isShow 是否显示
	 */
	private void selectDefualtState(int select, int isShow) {
		// Every state change ends the refresh spinner first, whether the load succeeded, was empty
		// or failed.
		binding.tkRefresh.finishRefreshing();
		/**
		 * 判断如果有数据 就不显示提示
		 */
		if (isShow == View.VISIBLE) {
			// A show request is overridden when rows already exist; for example, refreshNoData
			// with 3 rows in dataList hides the placeholder, while loadMoreFailed with 0 rows
			// shows it with the no-network image.
			mDefualtLayoutView.setVisibility(presenter.dataList.size() != 0 ? View.GONE : isShow);
		} else {
			mDefualtLayoutView.setVisibility(isShow);
		}
		switch (select) {
			case 1:
				mDefualtLayoutView.setEmptyResource(R.mipmap.icon_no_network_bg);
				mDefualtLayoutView.setTipsContent(ResourceUtils.getString(R.string.no_network_tips));
				break;
			case 0:
				mDefualtLayoutView.setEmptyResource(R.mipmap.icon_no_data_bg);
				mDefualtLayoutView.setTipsContent(ResourceUtils.getString(R.string.rank_emtpy_tips));
				break;
		}
	}


}
