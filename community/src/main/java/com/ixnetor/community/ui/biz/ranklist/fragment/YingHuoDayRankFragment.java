/*
 * Day rank tab that forces viewType to 4 and records a named event through the helper in the
 * countCare, countOPenZone and loadMore hooks.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;

public class YingHuoDayRankFragment extends DayRankFragment<FragmentRankListBaseBinding, RankListModel,
        RankListPresenter> {


    @Override
    public void initDiff() {
        // viewType is assigned after the parent's initDiff so that setup cannot overwrite it.
        super.initDiff();
        viewType = 4;
    }

    @Override
    public void countCare() {
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftgot_today_follow");
    }

    @Override
    public void countOPenZone() {
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftgot_today_userhomepage");
    }

    @Override
    public void loadMore() {
        // The event is recorded after the parent's loadMore returns.
        super.loadMore();
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftgot_today_refresh");

    }
}
