/*
 * Hands the request for the user's verification data straight to HttpUtils and returns the wrapped
 * observable unsubscribed; the presenter subscribes to it.
 */
package com.ixnetor.community.ui.biz.verify.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.VerifyBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.verify.contract.PersonVerifyContact;

public class PersonVerifyModel implements PersonVerifyContact.Model {
    @Override
    public ObservableWrapper<VerifyBean> getVerifyMsg() {
        return HttpUtils.requestGetUserAuths();
    }
}
