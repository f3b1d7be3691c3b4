/*
 * Shows one list of family members in a RecyclerView and opens a member's own zone when a row is
 * tapped. The parent page calls initData with the members, clickStatis when its tab is chosen, and
 * getScrollableView so the outer ScrollableLayout can scroll this list. initView must run before
 * initData, because initData uses the adapter created there.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.scrollablelayout.ScrollableHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentMemberBaseLayoutBinding;
import com.ixnetor.community.entity.net.FamilyDetailEntity;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.ranklist.adapter.FamilyMemberBaseAdapter;
import com.ixnetor.community.util.BusinessHelper;

import java.util.ArrayList;
import java.util.List;

public class FamilyMemberBaseFragment extends YzBaseFragment<FragmentMemberBaseLayoutBinding, NullModel, NullPresenter>
		implements BaseRecyclerAdapter.OnItemClickListener, ScrollableHelper.ScrollableContainer {
	private RecyclerView mRecycleView;
	private FamilyMemberBaseAdapter adapter;
	/**
	 * Replaced wholesale by initData, so onItemClick indexes whatever list was passed last.
	 */
	private List<FamilyDetailEntity.MembersEntity> mMemberList = new ArrayList<FamilyDetailEntity.MembersEntity>();


	/**
	 * Android recreates fragments through a public no-argument constructor, so this one must stay.
	 */
	public FamilyMemberBaseFragment() {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_member_base_layout;
	}


	@Override
	protected void initView(Bundle savedInstance) {
		super.initView(savedInstance);
		mRecycleView = binding.recyclerView;
		mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
		adapter = new FamilyMemberBaseAdapter(getContext());
		mRecycleView.setAdapter(adapter);
		iniEvent();
	}

	@Override
	public void onItemClick(View v, int position) {
		switch (position){
			case 0:
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "familyhomepage_rank_week_userhomepage");
				break;
			case 1:
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "familyhomepage_rank_total_userhomepage");
				break;

		}
		// The tapped row's position indexes mMemberList, so the adapter must show that list in the
		// same order for the uid to match the row.
		BusinessHelper.getInstance().goOtherZone(this, "" + mMemberList.get(position).uid);
	}

	/**
	 * Keeps the caller's list rather than a copy and passes it to the adapter. The adapter exists
	 * only after initView, so calling this earlier fails.
	 */
	public void initData(List<FamilyDetailEntity.MembersEntity> member) {
		this.mMemberList = member;
		adapter.refreshData(mMemberList);
	}

	private void iniEvent() {
		adapter.setOnItemClickListener(this);
	}

	@Override
	public View getScrollableView() {
		return mRecycleView;
	}

	/**
	 * type is the page position from the parent's onPageSelected: 0 logs the weekly tab and 1 the
	 * all-time tab. Other values log nothing.
	 */
	public void clickStatis(int type){
		switch (type){
			case 0:
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "familyhomepage_rank_week");
				break;
			case 1:
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "familyhomepage_rank_total");
				break;

		}
	}
}
