/*
 * Sets up the hour tab of the rank list with viewType 5. It logs analytics events for follow taps,
 * homepage opens and load-more. It also reloads its data when an RxBus RankHourEvent arrives
 * carrying the same viewType.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.entity.eventbus.RankHourEvent;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;

/**
 * 小时礼物排行榜
 */
public class BaoShiHourRankFragment extends
          HourRankFragment<FragmentRankListBaseBinding, RankListModel, RankListPresenter> {
  
  @Override public void initDiff() {
    super.initDiff();
    // This must match the viewType checked in onEvent, or bus reloads would stop reaching this
    // tab.
    viewType = 5;
  }
  
  @Override public void countCare() {
      TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftsent_hour_follow");
  }
  
  @Override public void countOPenZone() {TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftsent_hour_userhomepage");}
  
  /**
   * Events whose viewType is anything but 5 are ignored, so hour events for other rank lists do
   * not reload this one.
   */
  @Subscribe public void onEvent(RankHourEvent event) {
    if (event.viewType == 5) {
      requetData();
    }
  }
  
  @Override public void loadMore() {
    // The analytics event is sent only after the parent's load-more has been started.
    super.loadMore();
    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftsent_hour_refresh");
  }
}
