/*
 * Pairs a video ranking Model, which returns weekly or monthly lists by page, with a View that is
 * told to refresh, show an empty state, or report load-more success or failure. Presenter binds
 * the two through BasePresenter.
 */
package com.ixnetor.community.ui.biz.ranklist.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;

public interface VideoRankListMainContract {
    interface Model extends BaseModel {
        ObservableWrapper<OnLineRankListBean> getVideoWeekList(boolean isCache, int page, int week);


        ObservableWrapper<OnLineRankListBean> getVideoMonthList(boolean isCache, int page, int month);

    }

    interface View extends BaseView {

        void notifyDataSetChanged();

        void refreshNoData();

        void loadMoreSuccess();

        void loadMoreFailed();
    }

    abstract class Presenter extends BasePresenter<VideoRankListMainContract.Model, VideoRankListMainContract.View> {

    }
}
