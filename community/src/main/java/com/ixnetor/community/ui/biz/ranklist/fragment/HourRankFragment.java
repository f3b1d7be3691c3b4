/*
 * Hour ranking fragment that only chooses the presenter query: a viewType of 4 loads the Yinghuo
 * hour list, and any other value loads the Baoshi hour list.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;

/**
 * 宝石,萤火小时排行
 */
public abstract class HourRankFragment<T extends FragmentRankListBaseBinding, 
						M extends RankListModel, P extends RankListPresenter> 
						extends RankListBaseFragment<T, M, P> {
	@Override
	public void initDiff() {
	}

	@Override
	public void requetData() {
		// 4: 魅力榜
		if (viewType == 4) {
			// Both branches pass false and page 1.
			presenter.getYinghuoHourList(false, 1);
		} else {
			presenter.getBaoshiHourList(false, 1);
		}
	}
}
