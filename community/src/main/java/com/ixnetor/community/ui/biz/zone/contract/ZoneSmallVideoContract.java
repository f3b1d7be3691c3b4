package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

public interface ZoneSmallVideoContract {
    interface Model extends BaseModel {
    }

    /**
     * Typed with the plain BaseView, so it has no view callbacks.
     */
    abstract class Presenter extends BasePresenter<Model,BaseView> {
    }
}
