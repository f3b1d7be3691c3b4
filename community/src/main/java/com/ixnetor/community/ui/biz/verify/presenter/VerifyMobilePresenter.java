/*
 * Drives mobile binding in two requests: getVerifyCode asks for an SMS code, then
 * getMobileBindFinishMsg submits phone, password and captcha. Both keep their subscription in
 * manage and map server codes -28 and -37 to fixed toasts, otherwise showing the server's message.
 * Only the bind step reports failure to the view, always with -100.
 */
package com.ixnetor.community.ui.biz.verify.presenter;

import android.os.Bundle;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.VerifyMobileBindBean;
import com.ixnetor.community.entity.net.VerifyMobileCodeBean;
import com.ixnetor.community.ui.biz.verify.contract.VerifyMobileContract;
import com.ixnetor.community.util.YzToastUtils;

public class VerifyMobilePresenter extends VerifyMobileContract.Presenter {

    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        // Unlike the personal verification presenter, nothing is requested on creation; work
        // starts only when the view calls one of the methods below.
        super.onCreate(arguments, savedInstanceState);

    }

    public void getVerifyCode(String phone) {
        manage.add(model.getVerifyCodeMsg(phone).subscribeUiHttpRequest(
                new HttpRxCallbackSubscriber<VerifyMobileCodeBean>() {
                    @Override
                    public void onSuccess(VerifyMobileCodeBean bean) {
                        if (bean.httpRequestSuccess()) {
                            // On a failed response or a network error the view is not called at
                            // all; only a toast appears.
                            view.getVerifyCodeResult(bean.getCode());
                        } else {
                            // Example: code -28 shows verify_please_input_correct_phone, -37 shows
                            // verify_phone_alread_binding, and any other failure code shows
                            // bean.getMsg() as it came from the server.
                            if (-28 == bean.getCode()) {
                                YzToastUtils.show(getContext().getString(R.string.verify_please_input_correct_phone));
                            } else if (-37 == bean.getCode()) {
                                YzToastUtils.show(getContext().getString(R.string.verify_phone_alread_binding));
                            } else {
                                YzToastUtils.show(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        YzToastUtils.showNetWorkError();
                    }
                }));
    }

    public void getMobileBindFinishMsg(String phone, String pwd, String captcha) {
        manage.add(model.getMobileBindFinishMsg(phone, pwd, captcha).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<VerifyMobileBindBean>() {
            @Override
            public void onSuccess(VerifyMobileBindBean bean) {
                if (bean.httpRequestSuccess()) {
                    view.getMobileBindFinishResult(bean.getCode());
                } else {
                    if (-28 == bean.getCode()) {
                        YzToastUtils.show(getContext().getString(R.string.verify_please_input_correct_phone));
                    } else if (-37 == bean.getCode()) {
                        YzToastUtils.show(getContext().getString(R.string.verify_phone_alread_binding));
                    } else {
                        YzToastUtils.show(bean.getMsg());
                    }
                    // After the toast the view still receives -100 in place of the server's code,
                    // the same value sent on network failure below.
                    view.getMobileBindFinishResult(-100);//失败时的错误码
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                YzToastUtils.showNetWorkError();
                view.getMobileBindFinishResult(-100);//失败时的错误码
            }
        }));
    }
}
