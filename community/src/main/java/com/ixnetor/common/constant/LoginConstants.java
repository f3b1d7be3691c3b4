/*
 * Fixed login-type codes 1 to 8, one per sign-in provider, with 7 for the app's own account.
 * Unlike DialogID these are compile-time constants, so they are inlined and can serve as switch
 * labels.
 */
package com.ixnetor.common.constant;

public final class LoginConstants {
    public static final int LOGIN_TYPE_QQ = 1;             //qq登录
    public static final int LOGIN_TYPE_WECHAT = 2;         //微信
    public static final int LOGIN_TYPE_SINA_WEIBO = 3;     //新浪微博
    public static final int LOGIN_TYPE_GOOGLE = 4;         //google+
    public static final int LOGIN_TYPE_TWITTER = 5;        //推特
    public static final int LOGIN_TYPE_FACEBOOK = 6;       //Facebook
    public static final int LOGIN_TYPE_IXNETOR = 7;         //本应用账号
    public static final int LOGIN_TYPE_LINE = 8;           //Line
}
