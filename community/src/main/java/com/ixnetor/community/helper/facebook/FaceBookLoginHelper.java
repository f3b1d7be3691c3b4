/*
 * Drives a Facebook login through the Facebook SDK and turns it into a ThirdUserInfoBean for the
 * caller's ThirdLoginAuthListener. login stores the listener and login type, registers the inner
 * callback on a fresh CallbackManager and starts a read-permission login. The hosting screen must
 * pass its activity results to onActivityResult so the SDK can deliver the outcome. On success a
 * Graph "me" request fills and stores the user bean, then a second Graph request's completion
 * reports onAuthCompleted; cancel reports onAuthFail(0) and every other failure path reports
 * onAuthFail(-1).
 */
package com.ixnetor.community.helper.facebook;

import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.entity.ThirdUserInfoBean;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.helper.thirdlogin.LoginInter;
import com.ixnetor.community.helper.thirdlogin.ThirdLoginAuthListener;

import java.util.Arrays;

import org.json.JSONObject;

public class FaceBookLoginHelper implements LoginInter {

    /**
     * One callback instance is shared by every login call, so it always reports to whichever
     * listener and type login stored last.
     */
    private FaceBookCallBackListener faceBookShareListener=new FaceBookCallBackListener();
    private CallbackManager callbackManager;
    private ThirdLoginAuthListener loginAuthListener;
    /**
     * Caller-supplied type passed to login and echoed back in onAuthCompleted; it is separate from
     * the fixed value getLoginType returns.
     */
    private int mLoginType =0;
    /**
     * Shared-preferences key under which the Facebook user id is written after a successful
     * profile fetch.
     */
    public static  String FACEBOOK_OPENID="facebook_open_id";
    private FaceBookLoginHelper() {
    }
    @Override
    public int getLoginType() {
        return 6;
    }
    private static FaceBookLoginHelper mInstances;
    /**
     * Lazily creates the one instance; the second null check under the class lock stops two
     * threads that both saw null from creating two helpers.
     */
    public static FaceBookLoginHelper getInstances(){
        if(null ==mInstances){
            synchronized (FaceBookLoginHelper.class){
                if(mInstances ==null)
                    mInstances =new FaceBookLoginHelper();
            }
        }
        return mInstances;
    }

    //FaceBook 登陆
    @Override
    public void login(BaseView fragment, int mType, ThirdLoginAuthListener loginCompletedListener) {
        mLoginType = mType;
        this.loginAuthListener = loginCompletedListener;
        //1.初始化
        callbackManager = CallbackManager.Factory.create();
        //注册回调内容
        LoginManager.getInstance().registerCallback(callbackManager, faceBookShareListener);
        //已经授权登陆过则先登出
        if(AccessToken.getCurrentAccessToken()!=null){
            // Clears the current token before logging in, so the token later handed to
            // fetchUserInfo comes from this attempt rather than an earlier session.
            LoginManager.getInstance().logOut();
        }
        //请求登录
        LoginManager.getInstance().logInWithReadPermissions(fragment.getFragment(), Arrays.asList("public_profile"));
    }

   /**
    * The SDK delivers the login outcome to FaceBookCallBackListener only through the
    * CallbackManager, so hosts must forward results here; before any login a new manager with no
    * callback is created, so the result is passed on but nobody is notified.
    */
   public void onActivityResult(int requestCode,int resultCode,Intent data){
       if(callbackManager ==null){
           callbackManager = CallbackManager.Factory.create();
       }
       callbackManager.onActivityResult(requestCode, resultCode, data);
   }
    //获取用户信息
    private void fetchUserInfo(final AccessToken accessToken) {
        Profile.getCurrentProfile();
        //请求用户信息
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                try
                {
                    // When the request errors or the status is not 200, the caller is told
                    // through onAuthFail(-1).
                    if (null == response.getError() && response.getConnection().getResponseCode()==200) {
                        final ThirdUserInfoBean thirdUserInfoBean = new ThirdUserInfoBean();
                        thirdUserInfoBean.authSecret ="";
                        thirdUserInfoBean.authToken =accessToken.getToken();
                        // getString throws a JSONException if id or name is absent, and the catch
                        // below turns that into onAuthFail(-1).
                        thirdUserInfoBean.openId = object.getString("id");
                        SharedPrefUtils.write(FACEBOOK_OPENID, thirdUserInfoBean.openId);
                        thirdUserInfoBean.nickName = object.getString("name");
                        //拿到用户的头像
                        thirdUserInfoBean.netUrlFace = "https://graph.facebook.com/" + thirdUserInfoBean.openId + "/picture?type=large";
                        // openType is set to the same value getLoginType returns, while
                        // onAuthCompleted still receives the caller's mLoginType.
                        thirdUserInfoBean.openType = 6;
                        // The bean is saved through AccountInfoUtils before the second request
                        // starts, so it is stored even though onAuthCompleted only fires once that
                        // request completes.
                        AccountInfoUtils.setThirdUserInfo(thirdUserInfoBean);
                        LogUtils.debug("--------fetchUserInfo-------- = "+object.toString());
                        // The second request fetches the user's node by id; its result is only
                        // logged, and onAuthCompleted is called from its completion without
                        // checking that response for an error.
                        GraphRequest graphRequest=GraphRequest.newGraphPathRequest(accessToken, object.getString("id"), new GraphRequest.Callback() {
                            @Override
                            public void onCompleted(GraphResponse response) {
                             LogUtils.debug("--------response.getJSONObject()----------"+String.valueOf(response.getJSONObject()));
                                loginAuthListener.onAuthCompleted(mLoginType, thirdUserInfoBean);
                            }
                        });
                        graphRequest.executeAsync();
                    } else {
                        loginAuthListener.onAuthFail(-1);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    loginAuthListener.onAuthFail(-1);
                }
            }
        });
        request.executeAsync();
    }
    //Facebook 回调接口
    private class FaceBookCallBackListener implements FacebookCallback<LoginResult> {

        @Override
        public void onSuccess(LoginResult loginResult) {
            // A null result is treated like an SDK error and reported as -1.
            if (null != loginResult) {
                //请求成功后获取用户信息
                fetchUserInfo(loginResult.getAccessToken());
            } else {
                loginAuthListener.onAuthFail(-1);
            }
        }

        /**
         * Cancel is the only case reported with code 0, which lets the caller tell a user cancel
         * apart from a failure (-1).
         */
        @Override
        public void onCancel() {
            //登录取消
            loginAuthListener.onAuthFail(0);
        }

        @Override
        public void onError(FacebookException error) {
            //登录失败
            loginAuthListener.onAuthFail(-1);
        }
    }
}
