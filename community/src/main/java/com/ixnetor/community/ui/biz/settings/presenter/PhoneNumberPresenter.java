/*
 * Drives the phone-binding screen. getSmsCode and bindPhoneNumber send requests through the model,
 * composed with RxSchedulers.io_main(), and report results to the view, mostly through
 * bindPhoneNumberFailed with a code and a message. checkPhone and checkSmsCode are purely local
 * length checks on trimmed input that never touch the view.
 */
package com.ixnetor.community.ui.biz.settings.presenter;

import android.text.TextUtils;

import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.RxSchedulers;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.settings.contract.PhoneNumberBindContract;
import com.ixnetor.community.util.TextTools;

public class PhoneNumberPresenter extends PhoneNumberBindContract.Presenter {
    /**
     * Bounds are inclusive and counted in chars after trimming: " 123456" passes checkPhone at
     * length 6, while a 15-digit number fails because 15 > 14.
     */
    private final int PHONE_MIN_LENGTH = 6;
    private final int PHONE_MAX_LENGTH = 14;
    /**
     * There is no upper bound for SMS codes; any trimmed code of 4 or more chars passes.
     */
    private final int SMS_CODE_MIN_LENGTH = 4;

    public void bindPhoneNumber(String countrycode, String phone, String authcode, long uid, String pwd) {
        // The loading indicator is hidden in onComplete, or in the error consumer when the
        // stream errors.
        view.showLoading();
        model.bindPhone(countrycode, phone, authcode, uid, pwd)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // A reply that arrives but is not a success still goes to
                        // bindPhoneNumberFailed with the server's code and detail, so the view
                        // handles both kinds of failure in one place.
                        if (baseBean.httpRequestSuccess()) {
                            view.bindPhoneNumberSuccess(countrycode);
                        } else {
                            view.bindPhoneNumberFailed(baseBean.code, baseBean.getDetail());
                        }
                    }

                    @Override
                    public void onFialed(BaseBean baseBean) {
                        super.onFialed(baseBean);
                        view.bindPhoneNumberFailed(baseBean.code, baseBean.getDetail());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.hideLoading();
                    }
                }, new ErrorConsumer<Throwable>() {
                    // Errors thrown in the stream hide the loading indicator and reach the view as a failure.
                    @Override
                    public void errorDetail(String error) {
                        view.hideLoading();
                        // -999 is the code used here and in getSmsCode for failures that carry no
                        // server code.
                        view.bindPhoneNumberFailed(-999, error);
                    }
                });

    }

    public void getSmsCode(String countryCode, String phone) {
        // Phone format is checked locally only when TextTools treats the country code as Chinese;
        // other country codes go straight to the server. No loading indicator is shown for this
        // request.
        if (TextTools.chineseCountryCode(countryCode) && !TextTools.isPhoneNumber(phone)) {
            view.bindPhoneNumberFailed(-999, ResourceUtils.getString(R.string.plz_enter_valid_phone_number));
            return;
        }
        model.getSmsCode(countryCode, phone)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.httpRequestSuccess()) {
                            view.sendSmsCodeSuccess();
                        } else {
                            view.bindPhoneNumberFailed(baseBean.code, baseBean.getDetail());
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {

                        view.bindPhoneNumberFailed(errorCode, msg);
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String error) {
                    }
                });

    }

    public boolean checkPhone(String phone) {
        // phone must not be null, since trim is called before the empty check.
        phone = phone.trim();
        return !TextUtils.isEmpty(phone) && phone.length() >= PHONE_MIN_LENGTH && phone.length() <= PHONE_MAX_LENGTH;
    }

    public boolean checkSmsCode(String smsCode) {
        // Same null precondition as checkPhone: "  12  " trims to "12" and fails, while "1234"
        // passes.
        smsCode = smsCode.trim();
        return !TextUtils.isEmpty(smsCode) && smsCode.length() >= SMS_CODE_MIN_LENGTH;
    }

}
