package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;

public interface ZonePhotoPreViewContract {
    interface Model extends BaseModel {
    }



    /**
     * Typed with an Object view, so it has no view callbacks.
     */
    abstract class ZonePhotoPreViewPresenter extends BasePresenter<Model,Object> {
    }
}
