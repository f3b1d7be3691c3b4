/*
 * Runs a LINE login for the app's third-party login flow. login stores the listener and opens the
 * LINE SDK login screen from the given view with request code 9002. handleActivityResult later
 * turns the returned intent into a ThirdUserInfoBean for onAuthCompleted or into an onAuthFail
 * code. The listener is the state these two calls share, so login must run before the result is
 * handled, and each new login replaces the listener.
 */
package com.ixnetor.community.helper.line;

import android.content.Intent;
import android.net.Uri;

import com.ixtevo.utils.LogUtils;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.entity.ThirdUserInfoBean;
import com.ixnetor.community.helper.thirdlogin.LoginInter;
import com.ixnetor.community.helper.thirdlogin.ThirdLoginAuthListener;

public class LineLoginHelper  implements LoginInter {
    private LineLoginHelper(){}
    /**
     * The holder class loads only on the first getInstance call, so the instance is created
     * lazily, and JVM class initialisation creates it once.
     */
    private static class LineHolder{
        private static final LineLoginHelper LOGIN_HELPER=new LineLoginHelper();
    }
    public static LineLoginHelper getInstance(){
        return LineHolder.LOGIN_HELPER;
    }

    /**
     * Set by login and read by every branch of handleActivityResult; it stays null until the first
     * login.
     */
    private ThirdLoginAuthListener mThirdLoginAuthListener;


    @Override
    public void login(BaseView fragment, int loginType, ThirdLoginAuthListener listener) {
        this.mThirdLoginAuthListener=listener;
        // A failure while building or launching the intent is only logged, and the listener is not
        // told about it.
        try {
            Intent loginIntent = (com.linecorp.linesdk.auth.LineLoginApi.getLoginIntent(fragment.getContext(), "YOUR_LINE_CHANNEL_ID"));
            fragment.startActivityForResult(loginIntent, 9002);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug(e.toString());
        }
    }

    @Override
    public int getLoginType() {
        return 8;
    }
    /**
     * requestCode and resultCode are not checked, so only the intent from the login started above
     * should be passed here.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data){
         LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
        LineProfile bean=result.getLineProfile();
        switch (result.getResponseCode()) {

            case SUCCESS:
                // Line login succeeded
                // Use lineCredential to access Line's Web APIs
                ThirdUserInfoBean.Builder builder=new ThirdUserInfoBean.Builder();
                String accessToken=result.getLineCredential().getAccessToken().getAccessToken();
                Uri uri=bean.getPictureUrl();
                String displayName=bean.getDisplayName();
                String userId=bean.getUserId();
                // A missing picture URL becomes a null face URL through getPath instead of
                // failing; openType is the 8 from getLoginType.
                ThirdUserInfoBean infoBean=builder.authToken(accessToken).netUrlFace(getPath(uri))
                        .nickName(displayName).openId(userId).openType(getLoginType()).buildThirdInfoBean();
                mThirdLoginAuthListener.onAuthCompleted(getLoginType(),infoBean);
                break;

            case CANCEL:
                // Login canceled by user
                mThirdLoginAuthListener.onAuthFail(0);
                break;

            case SERVER_ERROR:
                // Server error
                mThirdLoginAuthListener.onAuthFail(1);
                break;

            case NETWORK_ERROR:
                // Network error
                mThirdLoginAuthListener.onAuthFail(1);
                break;

            case INTERNAL_ERROR:
                // Internal error
                mThirdLoginAuthListener.onAuthFail(1);
                break;

            // Cancel and authentication-agent errors report 0, while server, network and internal
            // errors report 1.
            case AUTHENTICATION_AGENT_ERROR:
                mThirdLoginAuthListener.onAuthFail(0);
                break;
        }
    }
    private final String getPath(Uri uri) {
        return uri==null?null:uri.toString();
    }


}
