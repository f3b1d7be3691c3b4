/*
 * Family ranking for last week: it clears isThisWeek so the shared family presenter queries last
 * week, and it logs an analytics event after each load the superclass starts.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.FamilyListPresenter;

/**
 * 上周的家族排行界面
 */

public class LastWeekRankFragment
		extends
			FamilyRankFragment<FragmentRankListBaseBinding, RankListModel, FamilyListPresenter> {
	
	@Override
	public void initDifferent() {
		presenter.isThisWeek=false;
	}
	
	@Override
	public void getData() {
		super.getData();
		TalkingDataHelper.getINSTANCE().onEvent(getContext(),"rank_family_lastweek_refresh");
	}
}
