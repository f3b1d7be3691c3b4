/*
 * Holds uid, token and an inReg int.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * 平台第三方登陆
 */
public class RespThirdLoginV2 extends BaseBean {

    public String uid;
    public String token;
    public int inReg;

    @Override
    public String toString() {
        return "RespThirdLoginV2{" +
                "uid='" + uid + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
