package com.ixnetor.community.ui.biz.myinfo.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

/**
 * Verify screen contract with no model methods and no view callbacks; the presenter is bound to
 * the plain BaseView.
 */
public interface SingleLiveVerifyContract {
    public static abstract class Presenter extends BasePresenter<Model, BaseView> {

    }

    interface Model extends BaseModel {

    }

}
