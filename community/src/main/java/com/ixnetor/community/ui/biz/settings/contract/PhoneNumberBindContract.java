/*
 * Declares the MVP roles for binding a phone number. The Model requests an SMS code and submits
 * the bind, and the View is told the outcome of each step.
 */
package com.ixnetor.community.ui.biz.settings.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

public interface PhoneNumberBindContract {

    interface View extends BaseView {
        void sendSmsCodeSuccess();

        void bindPhoneNumberSuccess(String phoneNumber);

        /**
         * Receives the failure code and message when the bind request does not succeed.
         */
        void bindPhoneNumberFailed(int code, String msg);
    }

    interface Model extends BaseModel {
        ObservableWrapper getSmsCode(String phoneNo, String type);

        ObservableWrapper bindPhone(String requestId, String captchaCode, String phoneNo, long userId, String token);
    }

    public abstract class Presenter extends BasePresenter<Model, View> {

    }
}
