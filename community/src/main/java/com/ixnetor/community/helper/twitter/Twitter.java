/*
 * Adapts the Twitter flows in ThirdPartySDKPengdingActivity to the LoginInter contract and offers
 * static helpers. appOnCreate initializes the SDK before any Twitter call. share forwards to the
 * pending activity. login converts the returned session and profile into a ThirdUserInfoBean for
 * the listener.
 */
package com.ixnetor.community.helper.twitter;

import android.content.Context;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.entity.ThirdUserInfoBean;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.thirdlogin.LoginInter;
import com.ixnetor.community.helper.thirdlogin.ThirdLoginAuthListener;
import com.ixnetor.community.util.YzToastUtils;

public class Twitter implements LoginInter{

    public static void appOnCreate(Context appContext)
    {
        com.twitter.sdk.android.core.Twitter.initialize(appContext);
    }

    public static void share(String content, String imagePath, String clickUrl, final Context activity, final boolean stype, ThirdPartyWrapper.ThirdPartyCallback callback) {
        ThirdPartySDKPengdingActivity.startTwitterShare(activity,content,imagePath,clickUrl,stype,callback);
    }

    @Override
    public int getLoginType() {
        // 5 is the login type this provider reports, and it is usually passed back as loginType.
        return 5;
    }

    @Override
    public void login(BaseView fragment, final int loginType, final ThirdLoginAuthListener listener) {
        ThirdPartySDKPengdingActivity.startTwitterLogin(fragment.getBaseActivity(), new ThirdPartyWrapper.ThirdPartyCallback() {
            @Override
            public void onTwitterLogin(ThirdPartyWrapper.TwitterWrapper wrapper, boolean isSuccess) {
                if (isSuccess){
                    // On success the wrapper has both a session and a user, so the token, secret,
                    // name, avatar URL and id string are read without null checks.
                    String authSecret = wrapper.twitterSession.getAuthToken().secret;
                    String authToken = wrapper.twitterSession.getAuthToken().token;
                    String nickname = wrapper.user.name;
                    String url = wrapper.user.profileImageUrl;
                    String id = wrapper.user.idStr;
                    ThirdUserInfoBean mThirdUserInfoBean = new ThirdUserInfoBean.Builder().authSecret(authSecret).authToken(authToken).nickName(nickname).netUrlFace(url).openType(loginType).openId(id).buildThirdInfoBean();
                    listener.onAuthCompleted(loginType,mThirdUserInfoBean);
                }else {
                    YzToastUtils.show(R.string.auth_faild);
                    // The failure is reported with -1 rather than the loginType argument, after a
                    // toast is shown.
                    listener.onAuthFail(-1);
                    }
                }

        });
    }


}
