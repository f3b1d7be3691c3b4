/*
 * Holds one signed-in account: its uid, token, login type and the sync response that carries the
 * user and config parts. Constructing an Account also writes to shared preferences: a per-provider
 * flag for login types 1 to 3, and the current type for every value. The login getters read those
 * preference keys back instead of the fields. Because the keys carry no uid, every Account
 * instance reports the same flags and type. Equality depends on uid alone.
 */
package com.ixnetor.common.entity;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.util.SharedPrefUtils;

public class Account {
    /**
     * These keys are global rather than per uid, so the most recently constructed Account decides
     * what every instance reports.
     */
    private static final String ACCOUNT_QQ_LOGIN_KEY = "Account_Qq_Login";//当前是否是qq登录
    private static final String ACCOUNT_WECHAT_LOGIN_KEY = "Account_Wechat_Login";//当前是否是微信登录
    private static final String ACCOUNT_SINAWEIBO_LOGIN_KEY = "Account_SinaWeibo_Login";//当前是否是微博登录
    private static final String CURRENT_LOGIN_TYPE = "current_login_type";//当前是哪种登录
    private String uid;
    private String token;
    private boolean isQqLogin;
    private boolean isWechatLogin;
    private boolean isWeiBoLogin;
    private int loginType;
    private RespSyncMe syncMeResp;

    public Account(RespSyncMe syncMeResp, String uid, String token, int loginType){
        this.syncMeResp = syncMeResp;
        this.uid = uid;
        this.token = token;
        this.loginType = loginType;
        // 1:qq 2:微信 3:微博
        if (loginType == 1){
            isQqLogin = true;
            SharedPrefUtils.write(ACCOUNT_QQ_LOGIN_KEY, true);
        }else if (loginType == 2){
            isWechatLogin = true;
            SharedPrefUtils.write(ACCOUNT_WECHAT_LOGIN_KEY, true);
        }else if (loginType == 3){
            isWeiBoLogin = true;
            SharedPrefUtils.write(ACCOUNT_SINAWEIBO_LOGIN_KEY, true);
        }
        this.loginType = loginType;
        // This is written for every loginType, including values outside 1 to 3 such as 0.
        SharedPrefUtils.write(CURRENT_LOGIN_TYPE, loginType);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof Account) {
            return StringUtils.equals(uid, ((Account) obj).uid);
        }
        return false;
    }

    /**
     * Throws NullPointerException when the account holds no sync response.
     */
    public RespSyncMe.UserEntity getUser() {
        return syncMeResp.user;
    }

    public RespSyncMe.ConfigEntity getConfig(){
        return syncMeResp.config;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    /**
     * Reads the stored flag rather than the field. This class only ever writes true to the flag,
     * so after logins with several providers, more than one of these getters can return true.
     */
    public boolean isQqLogin(){
        isQqLogin = SharedPrefUtils.readBoolean(ACCOUNT_QQ_LOGIN_KEY);
        return isQqLogin;
    }

    public boolean isWechatLogin(){
        isWechatLogin = SharedPrefUtils.readBoolean(ACCOUNT_WECHAT_LOGIN_KEY);
        return isWechatLogin;
    }

    public boolean isSinaWeiboLogin(){
        isWeiBoLogin = SharedPrefUtils.readBoolean(ACCOUNT_SINAWEIBO_LOGIN_KEY);
        return  isWeiBoLogin;
    }

    public int getCurrentLoginType(){
        loginType = SharedPrefUtils.readInt(CURRENT_LOGIN_TYPE);
        return loginType;
    }
}
