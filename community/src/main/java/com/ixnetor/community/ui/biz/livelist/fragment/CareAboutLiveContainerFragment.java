/*
 * Hosts the followed-rooms list inside its own container and offers a friend-search button.
 * Returning from that search posts an event and calls a listener that switches to the hot list.
 */
package com.ixnetor.community.ui.biz.livelist.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentCareaboutLiveContainerLayoutBinding;
import com.ixnetor.community.entity.eventbus.GoHotLiveListPageEvent;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.friend.fragment.SearchFriendFragment;

public class CareAboutLiveContainerFragment extends YzBaseFragment<FragmentCareaboutLiveContainerLayoutBinding,
		NullModel, NullPresenter> {
	private FragmentTransaction mFragmentTransaction;
	private Fragment mFragment;
	public final int SEARCH_ADD_FRIEND_REQUEST_CODE = 1004;

	/**
	 * Set by the owner; while it is null, a search result causes no switch.
	 */
	private GoHotLiveListener goHotLiveListener;

	public void setGoHotLiveListener(GoHotLiveListener goHotLiveListener) {
		this.goHotLiveListener = goHotLiveListener;
	}

	@Override
	protected void initView(Bundle savedInstance) {
		super.initView(savedInstance);
		binding.ibHomeSearchFriend.setOnClickListener(v -> {
			searchFriend();
		});
		// A new list fragment is built on each initView, so isAdded is false here and the add
		// branch runs.
		mFragment = new CareAboutLiveFragment();
		mFragmentTransaction = fragmentManager.beginTransaction();
		if (mFragment.isAdded()) {
			mFragmentTransaction.show(mFragment);
		} else {
			mFragmentTransaction.add(R.id.fragment_container, mFragment);
		}
		mFragmentTransaction.commit();
	}
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_careabout_live_container_layout;
	}

	public void searchFriend() {
		// Opens the search screen for a result under SEARCH_ADD_FRIEND_REQUEST_CODE, which
		// onFragmentResult matches later.
		FragmentIntent searchFriendFragmentIntent = new FragmentIntent(SearchFriendFragment.class);
		searchFriendFragmentIntent.putInt("searchFriendType", 4096);
		startFragmentForResult(searchFriendFragmentIntent, SEARCH_ADD_FRIEND_REQUEST_CODE);
	}

	@Override
	public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
		super.onFragmentResult(requestCode, resultCode, data);
		// Any result code counts. The event is posted and the listener is called only for the
		// search request and only when a listener is set, so both happen together or not at all.
		if (SEARCH_ADD_FRIEND_REQUEST_CODE == requestCode) {
			if(goHotLiveListener != null){
				EventBus.get().post(new GoHotLiveListPageEvent());
				goHotLiveListener.goHotLiveList();
			}
		}
	}

	public interface GoHotLiveListener{
		void goHotLiveList();
	}
}
