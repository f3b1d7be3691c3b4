/*
 * Login entry for ID-number login: instead of a third-party auth flow it opens
 * UserIDLoginFragment, and it reports login type 7.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.helper.thirdlogin.LoginInter;
import com.ixnetor.community.helper.thirdlogin.ThirdLoginAuthListener;
import com.ixnetor.community.ui.biz.login.fragment.UserIDLoginFragment;

/**
 * 通过ID号登录的入口管理类
 */
public class IdLoginHelper implements LoginInter {
	@Override
	public void login(BaseView baseView, int loginType, ThirdLoginAuthListener authListener) {
		// loginType and authListener are not used.
		baseView.startFragment(UserIDLoginFragment.class);
	}

	@Override
	public int getLoginType() {
		return 7;
	}
}
