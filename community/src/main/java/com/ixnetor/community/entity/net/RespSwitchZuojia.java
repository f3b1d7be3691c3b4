/*
 * Carries one public String expiretime, stored as text and not parsed.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class RespSwitchZuojia extends BaseBean {
    public String expiretime;
}
