package com.ixnetor.community.ui.biz.ranklist.fragment;

import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;

/**
 * 周富豪榜
 *
 */

public class BaoShiWeekRankFragment extends
          WeekRankFragment<FragmentRankListBaseBinding, RankListModel, RankListPresenter> {

  /**
   * Like the other tabs, this overrides viewType with 5 after running the parent's initDiff.
   */
  @Override public void initDiff() {
    super.initDiff();
    viewType = 5;
  }

  @Override public void countCare() {
    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftsent_week_follow");
  }

  @Override public void countOPenZone(){TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftsent_week_userhomepage");}

  @Override public void loadMore() {
    // The week refresh event is logged after the parent starts loading more.
    super.loadMore();
    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftsent_week_refresh");
  }
}
