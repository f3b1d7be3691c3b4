package com.ixnetor.community.ui.biz.verify.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;

/**
 * @des 信用卡认证
 */
public interface VerifyCreditContact {
    /**
     * Empty model; the presenter has no typed view, hence Object as the view parameter.
     */
    interface Model extends BaseModel {
    }

    abstract class Presenter extends BasePresenter<Model, Object> {
    }
}
