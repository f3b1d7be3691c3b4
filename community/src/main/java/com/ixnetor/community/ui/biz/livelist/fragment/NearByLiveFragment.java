/*
 * Near-by page that shows the base class's room list in a three-column grid and hands refresh and
 * load-more straight to the presenter. A tap opens either the personal zone or the room itself,
 * depending on whether the room has a host.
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
import com.ixnetor.community.ui.biz.livelist.adapter.NearByLiveAdapter;
import com.ixnetor.community.ui.biz.livelist.contract.NearByLiveContract;
import com.ixnetor.community.ui.biz.livelist.model.NearByLiveModel;
import com.ixnetor.community.ui.biz.livelist.presenter.NearByLivePresenter;
import com.ixnetor.community.util.BusinessHelper;

public class NearByLiveFragment extends LiveListPageItemBaseFragment<FragmentLivelistItemPageBinding, NearByLiveModel, NearByLivePresenter> implements NearByLiveContract.View {
	private LiveListPageItemBaseFragment.GoHotLiveFragment nearBy2HotLive;

	@Override
	protected void initView(Bundle savedInstance) {
		// Must run first because it assigns mRecyclerView and issues the first refresh.
		super.initView(savedInstance);
		mLayoutManager = new GridLayoutManager(getContext(), COLUMN_COUNT, GridLayoutManager.VERTICAL, false);
		mRecyclerView.setLayoutManager(mLayoutManager);
		mAdapter = new NearByLiveAdapter(mRoomList, COLUMN_COUNT, presenter);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.addItemDecoration(new GridDecoration(COLUMN_COUNT, getContext(), R.drawable.item_recyclerview_divider_newest, true));
		mRecyclerView.setBackgroundColor(getResColor(R.color.white));
		// Each side gets half the divider drawable's intrinsic width: a 10px divider gives 5px,
		// and 9px gives 4px by integer division.
		int padding = getResources().getDrawable(R.drawable.item_recyclerview_divider_newest).getIntrinsicWidth();
		mRecyclerView.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
	}

	@Override
	protected void onRefreshData() {
		presenter.refreshData();
	}

	@Override protected void onLoadMoreData() {
		presenter.loadMoreData();
	}

	private final int COLUMN_COUNT = 3;

	/**
	 * Left empty, so the empty view keeps whatever its layout gives it.
	 */
	@Override protected void initEmptyView(DefualtLayoutView commonEmptyView) {

	}

	@Override public void onItemClick(View v, int position, Bitmap bitmap) {
		// 无主播的房间进入个人空间
		if (mRoomList.get(position).getHaveMC() == 0) {
			BusinessHelper.getInstance().goOtherZone(this, mRoomList.get(position).getRoomId() + "");
		} else {
			BusinessHelper.getInstance().goNormalRoomByModifyRawList(this, mRoomList.get(position), null, bitmap, mRoomList);
		}
	}

	public void onClick() {
		// Filtering is left entirely to the presenter.
		presenter.onFilter();
	}

	@Override
	public void onTipClick() {
		// Replaces the base class's start-streaming action; the tap does nothing while
		// nearBy2HotLive is null.
		if (nearBy2HotLive != null) {
			nearBy2HotLive.goHotLive();
		}
	}
}
