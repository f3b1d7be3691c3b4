/*
 * Defines an MVP contract whose view learns whether a header change or a deletion succeeded; the
 * model adds no methods.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

public interface AlbumZoneContract {
    interface Model extends BaseModel {
    }

    interface View extends BaseView {
        void setHeaderSuc(int pos);

        void setHeaderFail();

        /**
         * Only the success callbacks carry the position.
         */
        void deleteSuc(int pos);

        void deleteFail();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }
}
