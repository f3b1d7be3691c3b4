/*
 * Shows followed rooms in a vertical list fed by CareAboutPresenter, using a zone flag and user id
 * from its arguments. When a result has no rooms but carries recommendations, the list is swapped
 * for a child recommend fragment, which can ask for a refresh that brings the list back. Refreshes
 * also come from pull, load-more and CareAboutEvent. Clicks open either a zone page or a room.
 */
package com.ixnetor.community.ui.biz.livelist.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.ui.widget.DefualtLayoutView;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentLivelistItemPageBinding;
import com.ixnetor.community.entity.eventbus.CareAboutEvent;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.livelist.adapter.CareLiveAdapter;
import com.ixnetor.community.ui.biz.livelist.contract.CareAboutLiveContract;
import com.ixnetor.community.ui.biz.livelist.model.CareAboutLiveModel;
import com.ixnetor.community.ui.biz.livelist.presenter.CareAboutPresenter;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;
import com.ixnetor.community.ui.biz.other.fragment.AnchorRecommendFragment;
import com.ixnetor.community.util.BusinessHelper;

import java.util.ArrayList;

public class CareAboutLiveFragment extends LiveListPageItemBaseFragment<FragmentLivelistItemPageBinding,
		CareAboutLiveModel, CareAboutPresenter> implements CareAboutLiveContract.View, AnchorRecommendFragment
		.RefreshCareAnchorLayoutListener {
	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	private String userID;
	/**
	 * True when the arguments carry flag set. It is passed to the adapter and turns off the scroll
	 * callbacks below.
	 */
	private boolean isFromZone = false;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// Without arguments, userID stays null and isFromZone stays false.
		if (bundle != null) {
			isFromZone = bundle.getBoolean("flag", false);
			userID = bundle.getString("userId");
		}
	}

	@Override
	protected void initView(Bundle savedInstance) {
		// Registers for CareAboutEvent and hands the presenter its user id and zone flag before
		// the base setup runs.
		registerEventBus();
		presenter.setmUserID(userID);
		presenter.setFromZone(isFromZone);
		super.initView(savedInstance);
		mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		mRecyclerView.setLayoutManager(mLayoutManager);
		// The adapter is built over mRoomList itself, so the list is emptied first and the adapter
		// shows whatever that list holds.
		mRoomList.clear();
		mAdapter = new CareLiveAdapter(mRoomList, (CommonPresenter) presenter, isFromZone);
		mRecyclerView.setAdapter(mAdapter);
	}

	@Override
	public void onItemClick(View view, int position, Bitmap bitmap) {
		// A haveMC of 0 opens the zone page for that room's id as a string. Any other value enters
		// the room and passes the whole list along. Each branch logs its own tracking event.
		if (mRoomList.get(position).getHaveMC() == 0) {
			BusinessHelper.getInstance().goZonePage(this, mRoomList.get(position).getRoomId() + "");
            talkingData(position, "follow_userhomepage");
		} else {
			BusinessHelper.getInstance().goNormalRoomByModifyRawList(this, mRoomList.get(position), null, bitmap,
					mRoomList);
            talkingData(position, "follow_enterroom");
		}
	}

	@Override
	protected void onRefreshData() {
		presenter.refreshData();
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "follow_refresh");
	}

	@Override
	protected void onLoadMoreData() {
		presenter.loadMoreData();
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "follow_more");
    }

	@Override
	protected void careAndReonmmendAnchor(HomePageRoomDataBean result) {
		super.careAndReonmmendAnchor(result);
		// Empty rooms with recommendations swap the list for the recommend fragment. Empty rooms
		// without recommendations change nothing here. Any rooms show the list and hide the
		// container.
		if (CollectionsUtils.isEmpty(result.getRooms())) {
			if (result.getRecommend() != null) {
				mFragmentContainer.setVisibility(View.VISIBLE);
				mRefreshLayout.setVisibility(View.GONE);
				ArrayList<HomePageRoomDataBean.RecommendEntity> dataList = new ArrayList<HomePageRoomDataBean
						.RecommendEntity>();
				dataList.addAll(result.getRecommend());
				// A new recommend fragment is built on each empty result and takes the place of
				// any earlier one in the container.
				AnchorRecommendFragment anchorRecommendFragment = new AnchorRecommendFragment();
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("data_key", dataList);
				anchorRecommendFragment.setArguments(bundle);
				anchorRecommendFragment.setRefreshCareAnchorLayoutListener(this);
				fragmentManager = getChildFragmentManager();
				fragmentTransaction = fragmentManager.beginTransaction();
				// The fragment was just created, so isAdded is false and replace runs.
				if (anchorRecommendFragment.isAdded()) {
					fragmentTransaction.show(anchorRecommendFragment);
				} else {
					fragmentTransaction.replace(R.id.fragment_container, anchorRecommendFragment);
				}
				fragmentTransaction.commit();
			}
		} else {
			mFragmentContainer.setVisibility(View.GONE);
			mRefreshLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void refreshCareAnchorData() {
		// Hides the list while the refresh runs; careAndReonmmendAnchor shows it again once a
		// result has rooms.
		mRefreshLayout.setVisibility(View.INVISIBLE);
		presenter.refreshData();
	}

	@Override
	protected void initEmptyView(DefualtLayoutView commonEmptyView) {
		// Skips setup when no empty view is given.
		if (commonEmptyView != null) {
			commonEmptyView.setEmptyResource(R.mipmap.homepage_careaboutlive_list_empty_placeholder);
			commonEmptyView.setTipsContent(getString(R.string.go_care_favorite_anchor));
		}
	}

	@Override
	protected void scrollUp(int dy) {
		// Scroll callbacks reach the base class only when the list was not opened from a zone.
		if (!isFromZone) {
			super.scrollUp(dy);
		}
	}

	@Override
	protected void scrollDown(int dy) {
		// Follows the same zone rule as scrollUp.
		if (!isFromZone) {
			super.scrollDown(dy);
		}
	}


	/**
	 * Works only after registerEventBus in initView; each CareAboutEvent triggers a full refresh.
	 */
	@Subscribe
	public void onEvent(CareAboutEvent event) {
		presenter.refreshData();
	}

}
