/*
 * Carries two public strings, ssid and uuid, with no accessors.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * 平台第三方登陆
 */
public class RespRegisterPlat extends BaseBean {
    public String ssid;
    public String uuid;
}
