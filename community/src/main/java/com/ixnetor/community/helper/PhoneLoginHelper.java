/*
 * Phone-number login entry point. When asked to log in, it opens the phone login fragment on the
 * given view, and it reports its own login type as 7.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.helper.thirdlogin.LoginInter;
import com.ixnetor.community.helper.thirdlogin.ThirdLoginAuthListener;
import com.ixnetor.community.ui.biz.login.fragment.UserPhoneLoginFragment;
import com.ixnetor.community.ui.widget.dialog.PhoneLoginDialog;

/**
 * The two dialog callbacks have empty bodies, so register and login events from the dialog have no
 * effect here.
 */
public class PhoneLoginHelper implements LoginInter, PhoneLoginDialog.LoginOrRegisteListener {

    private BaseView baseView;

    @Override
    public void registeWithPhone() {

    }

    @Override
    public void loginWithPhone() {

    }

    @Override
    public void login(BaseView baseView, int loginType, ThirdLoginAuthListener thirdLoginAuthListener) {
        // The view is kept, and the phone login screen is opened on it.
        this.baseView = baseView;

        baseView.startFragment(UserPhoneLoginFragment.class);
    }

    @Override
    public int getLoginType() {
        return 7;
    }
}
