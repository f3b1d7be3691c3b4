/*
 * Base for day tabs. requetData picks the charm day list when viewType is 4 and the rich day list
 * for any other value, always requesting page 0.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;

/**
 * 日富豪榜，日魅力榜
 *
 */

public abstract class DayRankFragment<T extends FragmentRankListBaseBinding, M extends RankListModel, P extends RankListPresenter>
        extends RankListBaseFragment<T, M, P> {

    @Override
    public void initDiff() {

    }

    @Override
    public void requetData() {
        // For example, viewType 5 falls to getRichDayList(0, false).
        if (viewType == 4) {
            presenter.getCharmDayList(0, false);
        } else {
            presenter.getRichDayList(0, false);
        }
    }
}
