/*
 * Month ranking fragment that only chooses the presenter query: a viewType of 4 loads the charm
 * month list, and any other value loads the rich month list, each called with the inherited cache
 * flag.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;

/**
 * 财富、魅力月排行
 */

public abstract class MonthRankFragment<T extends FragmentRankListBaseBinding, M extends RankListModel, P extends RankListPresenter> extends RankListBaseFragment<T, M, P>{

	@Override
	public void initDiff() {
		
	}

	@Override
	public void requetData(){
		// 4: 魅力榜
		if (viewType== 4){
			presenter.getCharmMonthRankList(cache);
		}else{
			presenter.getRichMonthRankList(cache);
		}
	}
}
