package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

public interface MyZoneInformationContract {
    interface Model extends BaseModel {
    }



    /**
     * The view type is the plain BaseView, so this presenter works without any view callbacks.
     */
    abstract class Presenter extends BasePresenter<Model,BaseView> {
    }
}
