/*
 * Sets up the family ranking screen as two tabs, this week and last week, on top of
 * RankIndicatorFragment, which owns TITLE, mFragmentList, mPageIndicator and selectedPosition.
 * Each override fills one of those fields or reacts to a tab choice. requetData refreshes only the
 * currently selected tab.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.widget.RelativeLayout;

import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentRankSecondIndidatorBinding;
import com.ixnetor.community.helper.TalkingDataHelper;

public class FamilyIndicatorRankFragment extends RankIndicatorFragment<FragmentRankSecondIndidatorBinding, NullModel,
		NullPresenter> {

	@Override
	public void initTitle() {
		TITLE = new String[]{ResourceUtils.getString(R.string.this_week), ResourceUtils.getString(R.string.last_week)};
	}

	@Override
	public void selectIndicator(int position) {
		switch (position) {
			case 0://贡献本周
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_family_thisweek");
				break;
			case 1://贡献上周
				TalkingDataHelper.getINSTANCE().onEvent(getContext(), "rank_family_lastweek");
				break;

			default:
				break;
		}
	}

	@Override
	public void initFragment() {
		// When the indicator reports it is finished, the existing layout params are changed in
		// place to add 115dp of margin on each side, which narrows the tab strip.
		setOnMagicIndicatorListener(new OnMagicIndicatorListener() {
			@Override
			public void onFinishListener() {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPageIndicator.getLayoutParams();
				params.leftMargin = DensityUtil.dip2px(115);
				params.rightMargin = DensityUtil.dip2px(115);
			}
		});
		// Clearing first keeps the list at exactly the two tabs, even if something is already in
		// it.
		mFragmentList.clear();
		mFragmentList.add(new ThisWeekRankFragment());
		mFragmentList.add(new LastWeekRankFragment());
	}

	@Override
	public void requetData() {
		// After the inherited request, only the tab at selectedPosition is refreshed, and only if
		// it is a RankListBaseFragment.
		super.requetData();
		BaseFragment fragment = mFragmentList.get(selectedPosition);
		if (fragment instanceof RankListBaseFragment) {
			((RankListBaseFragment) fragment).refresh();
		}
	}
}
