package com.ixnetor.community.ui.biz.myinfo.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;

/**
 * Verify screen contract with no model methods and an untyped view; the presenter is bound to
 * Object.
 */
public interface SingleLiveVerifyContract {
    public static abstract class Presenter extends BasePresenter<Model, Object> {

    }

    interface Model extends BaseModel {

    }

}
