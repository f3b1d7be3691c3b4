package com.ixnetor.community.ui.biz.verify.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

/**
 * @des  实名认证
 */
public interface VerifyIdentityContract {
    /**
     * Empty model; the presenter uses the plain BaseView as its view type, so no view callbacks are defined.
     */
    interface Model extends BaseModel {
    }


    abstract class Presenter extends BasePresenter<Model, BaseView> {
    }
}
