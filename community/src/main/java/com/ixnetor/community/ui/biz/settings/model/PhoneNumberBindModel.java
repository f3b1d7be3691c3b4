/*
 * Supplies the phone-binding screen's data layer. Each method hands its arguments unchanged to a
 * HttpUtils request and returns that observable as is, leaving subscription, threading and result
 * handling to the caller.
 */
package com.ixnetor.community.ui.biz.settings.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.settings.contract.PhoneNumberBindContract;

public class PhoneNumberBindModel implements PhoneNumberBindContract.Model {


    @Override
    public ObservableWrapper getSmsCode(String countryCode, String phone) {
        return HttpUtils.requestBindSmsCode(countryCode, phone);
    }

    @Override
    public ObservableWrapper bindPhone(String countrycode, String phone, String authcode, long uid, String pwd) {
        return HttpUtils.requestBindPhone(countrycode, phone, authcode, uid, pwd);
    }
}
