/*
 * Hosts four rank tabs (hour, day, week, month) under one indicator. The TITLE array, the child
 * fragment list and the selectIndicator cases all use the same index order: 0 hour, 1 day, 2 week,
 * 3 month. Reordering one of them without the others would mislabel tabs or log the wrong event.
 * requetData forwards a refresh to the selected child only.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentRankSecondIndidatorBinding;
import com.ixnetor.community.helper.TalkingDataHelper;

/**
 * 包含小时／日／周／月 富豪榜
 *
 */

public class BaoShiRankFragment extends
          RankIndicatorFragment<FragmentRankSecondIndidatorBinding,
                    NullModel, NullPresenter> {

  @Override public void initTitle() {
    // The order of these titles must match the order of fragments added in initFragment.
    TITLE = new String[]{ResourceUtils.getString(R.string.time_unit_hour)
        , ResourceUtils.getString(R.string.rank_day)
        , ResourceUtils.getString(R.string.rank_week)
        , ResourceUtils.getString(R.string.rank_month)};
  }

  @Override public void selectIndicator(int position) {
    // Any position other than 0 to 3 matches no case, so no event is sent.
    switch (position) {
      case 0:
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftsent_hour");
        break;
      case 1:
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftsent_today");
        break;
      case 2:
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftsent_week");
        break;
      case 3:
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_giftsent_month");
        break;
    }

  }

  @Override public void initFragment() {
    // The list is cleared first so that calling initFragment again does not append a second set of
    // four tabs.
    mFragmentList.clear();
    mFragmentList.add(new BaoShiHourRankFragment());
    mFragmentList.add(new BaoShiDayRankFragment());
    mFragmentList.add(new BaoShiWeekRankFragment());
    mFragmentList.add(new BaoShiMonthRankFragment());
  }

  @Override public void requetData() {
    super.requetData();
    // selectedPosition must lie within 0 to 3 here, or get throws IndexOutOfBoundsException.
    BaseFragment baseFragment = mFragmentList.get(selectedPosition);
    // Only the visible tab is refreshed, and only if it is a RankListBaseFragment. Other tabs keep
    // their data until selected and refreshed.
    if (baseFragment instanceof RankListBaseFragment) {
      ((RankListBaseFragment) baseFragment).refresh();
    }
  }
}
