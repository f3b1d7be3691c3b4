/*
 * Week tab of the gift-received rank: it reuses WeekRankFragment and only sets the list view type
 * and the analytics events for follow, zone opening and load-more.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;

public class YingHuoWeekRankFragment extends WeekRankFragment<FragmentRankListBaseBinding, RankListModel, RankListPresenter> {
    @Override
    public void initDiff() {
        super.initDiff();
        // Set after super.initDiff, so it replaces any viewType the parent assigned.
        viewType = 4;
    }

    @Override
    public void countCare() {
        TalkingDataHelper.getINSTANCE().onEvent(getContext(),"rank_giftgot_week_follow");
    }

    @Override
    public void countOPenZone() {
        TalkingDataHelper.getINSTANCE().onEvent(getContext(),"rank_giftgot_week_userhomepage");
    }

    @Override
    public void loadMore() {
        // The parent's load-more runs first; the event is logged after it.
        super.loadMore();
        TalkingDataHelper.getINSTANCE().onEvent(getContext(),"rank_giftgot_week_refresh");
    }
}
