/*
 * Sets up the day tab of this rank list group. It sets viewType to 5 and records an analytics
 * event for follow taps, homepage opens and load-more. Since DayRankFragment.requetData calls
 * getCharmDayList only for viewType 4, the value 5 makes it fetch getRichDayList(0, false).
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;

/**
 * 每日礼物排行榜
 */
public class BaoShiDayRankFragment extends
          DayRankFragment<FragmentRankListBaseBinding, RankListModel, RankListPresenter> {
  
  @Override public void initDiff() {
    super.initDiff();
    // This is set after super.initDiff() so it overrides any value the parent sets.
    // DayRankFragment's own initDiff is empty.
    viewType = 5;
  }
  
  @Override public void countCare() {
      TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftsent_today_follow");
  }
  
  @Override public void countOPenZone() {TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftsent_today_userhomepage");}
  
  @Override public void loadMore() {
    // The parent's loadMore runs first, then the refresh event is logged.
    super.loadMore();
    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftsent_today_refresh");
  }
}
