package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class LoginRequest extends BaseBean {
    public String uid;//	string	用户 ID
    public String platuid;//	String	平台返回的用户 ID
    /**
     * Filled by the client with the token obtained from the third-party platform.
     */
    public String token;//	String	token, 由客户端从第三方平台获
}
