/*
 * Holds uid, token and a bindsuccess flag that starts false.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class RespRegisterV2 extends BaseBean {
    public String uid;
    public String token;
    public boolean bindsuccess = false;
    @Override
    public String toString() {
        return "RespRegisterV2{" +
                "uid='" + uid + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
