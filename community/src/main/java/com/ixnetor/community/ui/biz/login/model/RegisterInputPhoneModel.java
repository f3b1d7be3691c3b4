/*
 * Provides the two requests of the phone-entry registration step. One looks up agent info from the
 * given message text, and the other is a driver registration call that takes no arguments. Both
 * return the HttpUtils observable unsubscribed.
 */
package com.ixnetor.community.ui.biz.login.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.AgentInfoBean;
import com.ixnetor.community.entity.net.DriverRegisterBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.login.contract.RegisterInputPhoneContract;

public class RegisterInputPhoneModel implements RegisterInputPhoneContract.Model {
    @Override
    public ObservableWrapper<AgentInfoBean> requestInvitName(String msg) {
       return HttpUtils.requestAgentIfnfo(msg);
    }

    @Override
    public ObservableWrapper<DriverRegisterBean> requestDriverRegister() {
        return HttpUtils.requestDriverRegister();
    }
}
