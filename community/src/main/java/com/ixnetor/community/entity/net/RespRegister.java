/*
 * Carries public uid and token strings, both null until assigned.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class RespRegister extends BaseBean {
    public String uid;
    public String token;

}
