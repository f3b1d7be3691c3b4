/*
 * Wraps the single account-binding request. It sends only the entered password and returns the
 * HttpUtils observable for the presenter to subscribe.
 */
package com.ixnetor.community.ui.biz.login.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.login.adapter.BindingAccountContact;

public class BindingAccountModel implements BindingAccountContact.Model {
    @Override
    public ObservableWrapper<BaseBean> getBindingAccount(String pwd) {
        return HttpUtils.requestBindAccount(pwd);
    }
}
