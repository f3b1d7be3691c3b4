/*
 * Receives the outcome of a third-party authorization, tagged with a login type, returning a
 * boolean from each callback.
 */
package com.ixnetor.community.helper.thirdlogin;

import com.ixnetor.common.entity.ThirdUserInfoBean;

public abstract class ThirdLoginAuthListener {
    protected boolean isThirdLogin ;
    public abstract boolean onAuthCompleted(int loginType, ThirdUserInfoBean userInfo);

    public abstract boolean onAuthFail(int loginType);
    
}
