/*
 * Family rank list for the current week, built on FamilyRankFragment with its presenter flagged as
 * this-week.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.FamilyListPresenter;

public class ThisWeekRankFragment extends FamilyRankFragment<FragmentRankListBaseBinding , RankListModel , FamilyListPresenter> {

    @Override
    public void initDifferent() {
        presenter.isThisWeek = true;
    }

    @Override
    public void getData() {
        // Runs the base loading first, then logs a this-week refresh analytics event on every
        // getData call.
        super.getData();
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_family_thisweek_refresh");
    }
}
