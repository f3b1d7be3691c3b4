/*
 * Holds an ip string, an int port and an impwd string.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * 登陆环信的IP以及端口号
 */

public class ImIpAndPort extends BaseBean{

    public int port;
    public String impwd;
    public String ip;

}
