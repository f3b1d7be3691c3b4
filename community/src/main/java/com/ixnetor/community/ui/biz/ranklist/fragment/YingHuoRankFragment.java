/*
 * Builds a four-tab rank screen on RankIndicatorFragment, with hour, day, week and month labels in
 * TITLE, matching child fragments in mFragmentList, and one analytics event for each selected tab.
 * A single index addresses TITLE, the fragment list and the switch in selectIndicator, so all
 * three must keep the same order.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentRankSecondIndidatorBinding;
import com.ixnetor.community.helper.TalkingDataHelper;

public class YingHuoRankFragment extends RankIndicatorFragment<FragmentRankSecondIndidatorBinding, NullModel, NullPresenter> {
    @Override
    public void initTitle() {

        TITLE = new String[]{ResourceUtils.getString(R.string.time_unit_hour), ResourceUtils.getString(R.string.rank_day),
                ResourceUtils.getString(R.string.rank_week), ResourceUtils.getString(R.string.rank_month)};
    }

    @Override
    public void selectIndicator(int index) {
        switch (index) {
            case 0:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(),"rank_giftgot_hour");
                break;
            case 1:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(),"rank_giftgot_today");
                break;
            case 2:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(),"rank_giftgot_week");
                break;
            case 3:
                TalkingDataHelper.getINSTANCE().onEvent(getContext(),"rank_giftgot_month");
                break;
        }
    }

    @Override
    public void initFragment() {
        // Cleared first so that calling initFragment again does not add a second set of tabs.
        mFragmentList.clear();
        mFragmentList.add(new YingHuoHourRankFragment());
        mFragmentList.add(new YingHuoDayRankFragment());
        mFragmentList.add(new YingHuoWeekRankFragment());
        mFragmentList.add(new YingHuoMonthRankFragment());
    }

    @Override
    public void requetData() {
        super.requetData();
        // Only the selected child is refreshed. selectedPosition comes from the parent and must be
        // a valid index into mFragmentList, and a child that is not a RankListBaseFragment is
        // skipped.
        BaseFragment baseFragment = mFragmentList.get(selectedPosition);
        if (baseFragment instanceof RankListBaseFragment) {
            ((RankListBaseFragment) baseFragment).refresh();
        }
    }
}
