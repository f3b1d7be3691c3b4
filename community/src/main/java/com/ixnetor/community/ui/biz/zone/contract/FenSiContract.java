/*
 * Defines the MVP contract for a paged user list: the model requests one page for a user id, and
 * the view gets refresh or load-more results, a failure text and item clicks.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.ZoneGetFenSiListEntity;

public interface FenSiContract {
    interface Model extends BaseModel {
        ObservableWrapper requestData(String userId,int page);
    }

    interface View extends BaseView {
        void refreshSuccess(ZoneGetFenSiListEntity entity);
        void loadMoreSuc(ZoneGetFenSiListEntity entity);
        void requestFail(String des);
        void onItemClick(android.view.View view, int pos);
    }

    abstract class Presenter extends BasePresenter<Model,View>{
        /**
         * Takes the same view and position arguments as the view's onItemClick.
         */
        public abstract void onClick(android.view.View view, int pos);
    }
}
