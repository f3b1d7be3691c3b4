package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;

public interface OtherZoneInformationContract {
    interface Model extends BaseModel {
    }

    /**
     * Typed with an Object view, so it has no view callbacks.
     */
    abstract class Presenter extends BasePresenter<Model,Object> {
    }
}
