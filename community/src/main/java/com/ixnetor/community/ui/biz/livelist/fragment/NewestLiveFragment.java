/*
 * Newest page that shows the shared room list in a two-column grid through NewestLiveAdapter.
 * Refresh, load-more and room taps each also send a TalkingData event. The empty view's button
 * starts a normal stream from this fragment.
 */
package com.ixnetor.community.ui.biz.livelist.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentLivelistItemPageBinding;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.livelist.adapter.GridDecoration;
import com.ixnetor.community.ui.biz.livelist.adapter.NewestLiveAdapter;
import com.ixnetor.community.ui.biz.livelist.contract.NewestLiveContract;
import com.ixnetor.community.ui.biz.livelist.model.NewestLiveModel;
import com.ixnetor.community.ui.biz.livelist.presenter.NewestLivePresenter;
import com.ixnetor.community.ui.biz.startlive.createlive.StartStreamFragment;
import com.ixnetor.community.util.BusinessHelper;

public class NewestLiveFragment extends LiveListPageItemBaseFragment<FragmentLivelistItemPageBinding, NewestLiveModel, NewestLivePresenter> implements NewestLiveContract.View {


	@Override
	protected void initView(Bundle savedInstance) {
		// Must run first because it assigns mRecyclerView and issues the first refresh.
		super.initView(savedInstance);
		mLayoutManager = new GridLayoutManager(getContext(), COLUMN_COUNT, GridLayoutManager.VERTICAL, false);
		mRecyclerView.setLayoutManager(mLayoutManager);
		mAdapter = new NewestLiveAdapter(mRoomList, COLUMN_COUNT, presenter);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.addItemDecoration(new GridDecoration(COLUMN_COUNT, getContext(), R.drawable.item_recyclerview_divider_newest2, false));
	}

	@Override
	protected void onRefreshData() {
		presenter.refreshData();
		// The event is sent as soon as the request is issued, whatever the request's outcome.
		TalkingDataHelper.getINSTANCE().onEvent(getContext(),"new_refresh");
	}

	@Override protected void onLoadMoreData() {
		presenter.loadMoreData();
		TalkingDataHelper.getINSTANCE().onEvent(getContext(),"new_more");
	}

	private final int COLUMN_COUNT = 2;

	@Override public void onItemClick(View v, int position, Bitmap bitmap) {
		// This passes the tapped position to the room opener, then logs new_enterroom with that
		// position as rank and the room's id and type.
		BusinessHelper.getInstance().goNormalRoom(this, mRoomList.get(position), null, bitmap, mRoomList, position, false);
		talkingData(position,"new_enterroom");
	}

	@Override protected void initEmptyView(DefualtLayoutView commonEmptyView) {
		if(commonEmptyView!=null) {
			commonEmptyView.setEmptyResource(R.mipmap.homepage_hotlive_empty_placehold);
			commonEmptyView.setTipsContent(getString(R.string.hotlive_list_empty_tips));
			commonEmptyView.setBtnContent(getString(R.string.start_to_live));
			// The empty view is reapplied on every refresh response, and its button does the same
			// as the base onTipClick.
			commonEmptyView.setBtnOnClick((v)-> StartStreamFragment.startNormalStreaming(this));
		}
	}
}
