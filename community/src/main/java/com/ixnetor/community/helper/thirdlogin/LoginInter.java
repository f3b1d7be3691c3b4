/*
 * Contract for one third-party login provider: it starts authentication and reports its numeric
 * login type.
 */
package com.ixnetor.community.helper.thirdlogin;

import com.ixnetor.common.base.BaseView;

public interface LoginInter{

    void login(BaseView fragment, int loginType, ThirdLoginAuthListener listener);

    int getLoginType();
}
