package com.ixnetor.community.ui.biz.verify.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

/**
 * @des 信用卡认证
 */
public interface VerifyCreditContact {
    /**
     * Empty model; the presenter has no view callbacks, hence the plain BaseView.
     */
    interface Model extends BaseModel {
    }

    abstract class Presenter extends BasePresenter<Model, BaseView> {
    }
}
