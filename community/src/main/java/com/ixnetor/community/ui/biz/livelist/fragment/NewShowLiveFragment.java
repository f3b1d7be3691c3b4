/*
 * New-show page that shows the shared room list in a two-column grid through NewShowAdapter and
 * hands refresh and load-more straight to the presenter. Every room tap opens the normal room
 * along with the full list. The empty view gets a placeholder image, tips text and a start-live
 * button whose click only shows a toast.
 */
package com.ixnetor.community.ui.biz.livelist.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentLivelistItemPageBinding;
import com.ixnetor.community.ui.biz.livelist.adapter.GridDecoration;
import com.ixnetor.community.ui.biz.livelist.adapter.NewShowAdapter;
import com.ixnetor.community.ui.biz.livelist.contract.NightLiveContract;
import com.ixnetor.community.ui.biz.livelist.model.NightLiveModel;
import com.ixnetor.community.ui.biz.livelist.presenter.NewShowLivePresenter;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.YzToastUtils;

public class NewShowLiveFragment extends LiveListPageItemBaseFragment<FragmentLivelistItemPageBinding, NightLiveModel, NewShowLivePresenter> implements NightLiveContract.View, CommonEmptyView.OnTipsClickListener {
	private LiveListPageItemBaseFragment.GoHotLiveFragment newShow2HotLive;
	@Override
	protected void initView(Bundle savedInstance) {
		// Must run first because it assigns mRecyclerView and issues the first refresh.
		super.initView(savedInstance);
		// The column count of 2 is repeated in the GridDecoration below, so the two should change
		// together.
		mLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
		mRecyclerView.setLayoutManager(mLayoutManager);
		mAdapter = new NewShowAdapter(presenter, mRoomList);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setBackgroundColor(getResColor(R.color.white));
		int padding = getResources().getDrawable(R.drawable.item_recyclerview_divider_newest).getIntrinsicWidth();
		// Each side gets half the divider's intrinsic width, rounded down by integer division.
		mRecyclerView.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
		mRecyclerView.addItemDecoration(new GridDecoration(2, getContext(), R.drawable.item_recyclerview_divider_newest, true));
	}

	@Override
	protected void onRefreshData() {
		presenter.refreshData();
	}

	@Override protected void onLoadMoreData() {
		presenter.loadMoreData();
	}

	@Override public void onItemClick(View v, int position, Bitmap bitmap) {
		BusinessHelper.getInstance().goNormalRoomByModifyRawList(this, mRoomList.get(position), null, bitmap, mRoomList);
	}

	/**
	 * The base class calls this during setup and again on every refresh response, so these
	 * settings are reapplied each time.
	 */
	@Override protected void initEmptyView(DefualtLayoutView commonEmptyView) {
		if (commonEmptyView != null) {
			commonEmptyView.setEmptyResource(R.mipmap.homepage_hotlive_empty_placehold);
			commonEmptyView.setTipsContent(getString(R.string.hotlive_list_empty_tips));
			commonEmptyView.setBtnContent(getString(R.string.start_to_live));
			commonEmptyView.setBtnOnClick((v) -> YzToastUtils.show("开始直播咯"));
		}
	}

	@Override
	public void onTipClick() {
		// Replaces the base class's start-streaming action; the tap does nothing while
		// newShow2HotLive is null.
		if (newShow2HotLive != null) {
			newShow2HotLive.goHotLive();
		}
	}
}
