/*
 * Drives third-party sign-in through ShareSDK and turns the platform's user-info result into a
 * ThirdUserInfoBean for one registered listener. login stores the listener and, for platform 2,
 * starts WeChat authorization. authorize then clears any saved account, registers this object as
 * the action listener and requests user info. The inherited main-thread callbacks deliver either
 * the bean or an error/cancel code, and they ignore every action other than user info. The
 * listener field is shared state: the next login call replaces it and releaseReference clears it.
 */
package com.ixnetor.community.helper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixtevo.constants.CommonConfig;
import com.ixnetor.common.entity.ThirdUserInfoBean;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.net.ThirdPlatformActionListener;

import java.util.HashMap;

/**
 * 第三方登录统一管理类
 *
 */
public class ThirdLoginManager extends ThirdPlatformActionListener {


    /**
     * Callback contract for one sign-in attempt; this class ignores the boolean returned by both
     * methods.
     */
    public interface IThirdPlatformAuthListener {
        /**
         * 授权完成的回调
         */
        public boolean onAuthCompleted(int openType, ThirdUserInfoBean bean);

        /**
         * 授权失败的回调，1 为出错，0 为取消
         */
        public boolean onAuthFail(int errCode);

    }

    private IThirdPlatformAuthListener mOnThirdLoginListener;

    private static ThirdLoginManager mThirdLoginManager;

    /**
     * ShareSDK is initialised with the application context when the singleton is first created,
     * and its debug output is turned off unless CommonConfig.DEBUG_MODE is set.
     */
    private ThirdLoginManager() {

        ShareSDK.initSDK(YzApplication.context);

        if (!CommonConfig.DEBUG_MODE) {
            ShareSDK.closeDebug();
        }
    }

    /**
     * Synchronized, so concurrent first calls create a single instance and initialise the SDK only
     * once.
     */
    public static synchronized ThirdLoginManager getInstance() {
        if (mThirdLoginManager == null) {
            mThirdLoginManager = new ThirdLoginManager();
        }
        return mThirdLoginManager;
    }

    /**
     * Maps a platform to the app's login type code: WeChat gives 2 and any other platform gives 0.
     */
    private int getLoginType(Platform platform) {
        String name = platform.getName();
        //类型 2.微信
        int loginType = 0;
        if (name.equals(Wechat.NAME)) {
            loginType = 2;
        }
        return loginType;
    }

    @Override
    public void mainThreadonComplete(Platform platform, int action,
                                     HashMap<String, Object> res) {
        // Only the user-info action carries the profile this class needs, so other actions finish
        // without a callback.
        if (action == Platform.ACTION_USER_INFOR) {
            PlatformDb db = platform.getDb();//获取数据库

            // With no listener registered (for example after releaseReference), the result is
            // dropped and the account info is not stored either.
            if (mOnThirdLoginListener != null) {
                ThirdUserInfoBean bean = new ThirdUserInfoBean();
                bean.netUrlFace = db.getUserIcon();
                bean.nickName = db.getUserName();
                //微信使用 unionid 作为 openId
                if (Wechat.NAME.equals(platform.getName())) {
                    // For WeChat the openId is taken from the unionid entry of the response map
                    // rather than from the stored user id.
                    bean.openId = (String) res.get("unionid");
                } else {
                    bean.openId = db.getUserId();
                }
                String gender = db.getUserGender();
                // Only the value "m" maps to 1; any other gender value, including null, maps to 0.
                if ("m".equals(gender))
                    bean.userSex = 1;
                else
                    bean.userSex = 0;

                bean.openType = getLoginType(platform);

                // The bean is saved to the account info before the listener receives it.
                AccountInfoUtils.setThirdUserInfo(bean);
                mOnThirdLoginListener.onAuthCompleted(getLoginType(platform), bean);
            }
        }
    }

    @Override
    public void mainThreadOnError(Platform platform, int action, Throwable t) {
        // An error reports code 1 and a cancel reports code 0, matching the codes documented on
        // the listener.
        if (action == Platform.ACTION_USER_INFOR && mOnThirdLoginListener != null) {
            mOnThirdLoginListener.onAuthFail(1);
        }
    }

    @Override
    public void mainThreadonCancel(Platform platform, int action) {
        if (action == Platform.ACTION_USER_INFOR && mOnThirdLoginListener != null) {
            mOnThirdLoginListener.onAuthFail(0);
        }
    }

    public void releaseReference() {
        if (mOnThirdLoginListener != null) {
            mOnThirdLoginListener = null;
        }
    }

    /**
     * 登录某个第三方
     */
    public void login(int platform, IThirdPlatformAuthListener onThirdLoginListener) {
        // The listener is stored before dispatch, so it is kept even when the platform code is not
        // 2 and no authorization starts.
        mOnThirdLoginListener = onThirdLoginListener;
        switch (platform) {
            case 2:
                loginByWeChat();
                break;
            default:
                break;
        }
    }

    public void loginByWeChat() {
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        authorize(plat, false);
    }

    private void authorize(Platform plat, boolean silent) {
        if (plat == null) {
            return;
        }
        // An already valid session is removed first, so each login asks the platform for fresh
        // user info instead of reusing a cached account.
        if (plat.isValid()) {
            plat.removeAccount(true);
        }
        // Registering this object routes the platform's results to the mainThread callbacks above.
        plat.setPlatformActionListener(this);
        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(silent);
        // 获取用户资料
        plat.showUser(null);
    }
}
