/*
 * Sets up the month tab of the rank list. initDiff sets viewType to 5 after the parent's setup.
 * Follow taps, homepage opens and load-more each send their own month-specific analytics event
 * through the TalkingDataHelper singleton.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;

/**
 * 月富豪榜
 *
 */

public class BaoShiMonthRankFragment extends MonthRankFragment
          <FragmentRankListBaseBinding, RankListModel,
                    RankListPresenter> {

  @Override public void initDiff() {
    super.initDiff();
    // This is assigned after super.initDiff(), so the parent's value is replaced rather than kept.
    viewType = 5;
  }

  @Override public void countCare() {
    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftsent_month_follow");
  }

  @Override public void countOPenZone() {
    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftsent_month_userhomepage");}

  @Override public void loadMore() {
    // The parent load-more runs before the event, so analytics follows the actual load request.
    super.loadMore();
    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftsent_month_refresh");
  }
}
