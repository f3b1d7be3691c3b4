/*
 * Declares result codes for the mobile-binding check. 1 means the check passed, and negative
 * values stand for failures such as a wrong or expired code, an unknown account or a phone already
 * bound. The class adds no fields of its own.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * 验证登入手机是否绑定
 */
public class VerifyMobileBindBean extends BaseBean{
    public static final int VERIFY_MOBILE_BIND_SECCEED=1;//检查通过 允许注册
    public static final int VERIFY_MOBILE_BIND_ILLEGAL=-28;//ip不正确 业务非法请求
    public static final int VERIFY_MOBILE_BIND_CODE_ERROR=-29;//验证码错误
    public static final int VERIFY_MOBILE_BIND_UNFIND=-11;//找不到该账户
    public static final int VERIFY_MOBILE_BIND_ALREADY_BIND=-37;//该手机已经绑定过
    public static final int VERIFY_MOBILE_BIND_PAST_DUE=-36;//验证码过期
    public static final int VERIFY_MOBILE_BIND_ALREADY_ACCOUNT=-38;
}
