/*
 * Defines the MVP contract for a paged list of guard data: the model fetches a page for a user as
 * either a normal or a refresh request, and the view is told about data, failure, empty results,
 * the end of data and missing network.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.GuardDataListEntity;

public interface GuardContract {
    interface Model extends BaseModel {
        ObservableWrapper getGuardDataList(int page, String userId);

        ObservableWrapper getRefreshDataList(int page, String userId);
    }

    interface View extends BaseView {
        void getDataSuc(GuardDataListEntity entity);
        void getDataFail(String reason);
        void getRefreshSuc(GuardDataListEntity entity);
        void dataEmpty();
        /**
         * Network loss is reported separately for refresh and for load-more.
         */
        void reFreshNoNetWork();
        void loadMorehNoNetWork();
        void noMoreData();
        void loadMoreSuc();
        void refreshNOMoreData();
    }

    abstract class GuardPresenter extends BasePresenter<Model, View> {
    }

}
