/*
 * Hour rank tab that forces viewType to 4, records a named event through the helper in the
 * countCare, countOPenZone and loadMore hooks, and reloads when a RankHourEvent arrives.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.entity.eventbus.RankHourEvent;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;

public class YingHuoHourRankFragment extends HourRankFragment<FragmentRankListBaseBinding, RankListModel,
        RankListPresenter> {


    @Override
    public void initDiff() {
        // Set after the parent's initDiff so that setup cannot overwrite viewType.
        super.initDiff();
        viewType = 4;
    }

    @Override
    public void countCare() {
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftgot_hour_follow");
    }

    @Override
    public void countOPenZone() {
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftgot_hour_userhomepage");
    }

    @Subscribe
    public void onEvent(RankHourEvent rankHourEvent) {
        // Events carry a viewType, and only those with 4, matching this tab, trigger a reload;
        // requetData is called directly.
        if (rankHourEvent.viewType == 4) {
            requetData();
        }
    }

    @Override
    public void loadMore() {
        super.loadMore();
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftgot_hour_refresh");
    }
}
