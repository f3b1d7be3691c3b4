/*
 * Lists live-watch ranks page by page through ZoneRankListPresenter, with a footer and automatic
 * load-more. Only load-more fetches data: it asks the presenter for presenter.currentPage under
 * presenter.datakey, while pull-down refresh just closes its spinner. The presenter's callbacks
 * loadMoreSuccess and loadMoreNoData end the footer in the matching state, and
 * notifyDataSetChanged redraws the adapter from the presenter's dataList.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentZoneRankListBaseBinding;
import com.ixnetor.community.ui.biz.ranklist.adapter.LiveWatchAdapter;
import com.ixnetor.community.ui.biz.ranklist.contract.ZoneRankListContract;
import com.ixnetor.community.ui.biz.ranklist.model.ZoneRankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.ZoneRankListPresenter;

public class LiveWatchFragment extends YzBaseFragment<FragmentZoneRankListBaseBinding, ZoneRankListModel, ZoneRankListPresenter> implements ZoneRankListContract.View{

	private LiveWatchAdapter liveWatchAdapter;
	private YzFooterView mYzFooterView;


	@Override
	protected int getLayoutId() {
		return R.layout.fragment_zone_rank_list_base;
	}

	@Override
	protected void initView(Bundle savedInstance) {
		mYzFooterView = new YzFooterView(getContext());
		liveWatchAdapter=new LiveWatchAdapter(getContext(),this);
		// The custom footer shows whichever load-success or no-more-data state is later passed to
		// finishLoadmore.
		binding.tkRefresh.setBottomView(mYzFooterView);
		binding.tkRefresh.setAutoLoadMore(true);
		binding.tkRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				// Refresh loads nothing; it only ends the pull gesture.
				refreshLayout.finishRefreshing();
			}

			@Override
			public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
				// Pages load only from here, with the footer visible and load-more triggered
				// automatically near the end.
				getData();
			}
		});
		binding.rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.rcvList.setAdapter(liveWatchAdapter);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Hands the presenter's dataList to the adapter so notifyDataSetChanged redraws whatever
		// the presenter has loaded.
		liveWatchAdapter.setDataList(presenter.dataList);
		return view;
	}

	@Override
	public void loadMoreSuccess() {
		binding.tkRefresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS);
	}

	@Override
	public void loadMoreNoData() {
		// NO_MORE_DATA tells the footer that the last page was reached.
		binding.tkRefresh.finishLoadmore(YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA);
	}

	@Override
	public void notifyDataSetChanged() {
		liveWatchAdapter.notifyDataSetChanged();
	}

	@Override
	public void getData() {
		// The presenter owns the paging state, so both the key and the page number come from it.
		presenter.getLiveWatchRankList(presenter.datakey,presenter.currentPage);
	}
}
