/*
 * Contract for binding a phone number. The model requests a code for a phone and submits phone,
 * password and code together. The view gets an int result for each request, which the fragment
 * treats as success only when it is 1.
 */
package com.ixnetor.community.ui.biz.verify.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.VerifyMobileBindBean;
import com.ixnetor.community.entity.net.VerifyMobileCodeBean;

/**
 * @des  绑定手机号
 */
public interface VerifyMobileContract {
    interface Model extends BaseModel {
        ObservableWrapper<VerifyMobileCodeBean> getVerifyCodeMsg(String phone);

        ObservableWrapper<VerifyMobileBindBean> getMobileBindFinishMsg(String phone, String password, String code);
    }

    interface View extends BaseView {
        void getVerifyCodeResult(int code);

        void getMobileBindFinishResult(int code);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }
}
