/*
 * Abstract week tab of the rank lists: requetData asks the presenter for the charm week list when
 * viewType is 4 and for the rich week list otherwise, and initDiff adds no setup.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.ui.biz.ranklist.model.RankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.RankListPresenter;

public abstract class WeekRankFragment<T extends FragmentRankListBaseBinding, M extends RankListModel, P extends
        RankListPresenter> extends RankListBaseFragment<T, M, P> {
    @Override
    public void initDiff() {

    }

    @Override
    public void requetData() {
        if (viewType == 4) {//荧火
            presenter.getCharmWeekList(0, 1, false);
        }
        else {
            presenter.getRichWeekList(false, 0, 1);
        }
    }
}
