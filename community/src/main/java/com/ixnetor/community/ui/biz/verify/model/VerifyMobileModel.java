/*
 * Forwards the two mobile-binding steps to HttpUtils: first requesting an SMS code for a phone,
 * then finishing the bind with phone, password and captcha. Each method returns the wrapped
 * observable for the presenter to subscribe.
 */
package com.ixnetor.community.ui.biz.verify.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.VerifyMobileBindBean;
import com.ixnetor.community.entity.net.VerifyMobileCodeBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.verify.contract.VerifyMobileContract;

public class VerifyMobileModel implements VerifyMobileContract.Model {
    @Override
    public ObservableWrapper<VerifyMobileCodeBean> getVerifyCodeMsg(String phone) {
        return HttpUtils.requestGetBindMobileSms(phone);
    }

    @Override
    public ObservableWrapper<VerifyMobileBindBean> getMobileBindFinishMsg(String phone, String pwd, String captcha) {
        return HttpUtils.requestGetBindMobileFinish(phone, pwd, captcha);
    }
}
