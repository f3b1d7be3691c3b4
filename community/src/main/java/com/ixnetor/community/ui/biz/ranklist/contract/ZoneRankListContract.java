/*
 * Pairs a Model that fetches a live watch ranking for a room id and count with a View that is told
 * to refresh, fetch data, and report load-more success or end of data. Presenter binds both
 * through BasePresenter.
 */
package com.ixnetor.community.ui.biz.ranklist.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;

public interface ZoneRankListContract {
    interface Model extends BaseModel {
        ObservableWrapper<OnLineRankListBean> getLiveWatchRankList(String roomId, int count);

    }

    interface View extends BaseView {

        void notifyDataSetChanged();

        void getData();

        void loadMoreSuccess();

        void loadMoreNoData();
    }

    abstract class Presenter extends BasePresenter<ZoneRankListContract.Model, ZoneRankListContract.View> {

    }
}
