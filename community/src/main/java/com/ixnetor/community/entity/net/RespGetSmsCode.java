package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * Response to an SMS code request; the ssid identifies the code session.
 */
public class RespGetSmsCode extends BaseBean {

    public String ssid;
}
