/*
 * Runs Google sign-in through GoogleApiClient and the Auth sign-in API, as one enum instance
 * shared by all callers. login builds a client that requests an ID token and email, starts the
 * sign-in activity with request code RC_SIGN_IN and remembers the listener and login type. The
 * host then passes the returned Intent to handleAuthResult, which converts the account into a
 * ThirdUserInfoBean, stores it and notifies the listener. isGooglePlayAvailable and
 * notSupportGoogleServices let callers check for Play services first and, if they are missing,
 * show a dialog that sends the user to the Play Store.
 */
package com.ixnetor.community.helper.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ixtevo.utils.LogUtils;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.entity.ThirdUserInfoBean;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.thirdlogin.LoginInter;
import com.ixnetor.community.helper.thirdlogin.ThirdLoginAuthListener;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

public   enum GoogleSignInHelper
        implements LoginInter {
    INSTANCE;

    /**
     * Replaced on each getSignInIntent or getIdTokenSignIntent call, after signOut has detached
     * the previous client from the activity's auto-manage.
     */
    private GoogleApiClient mGoogleApiClient;
    private CustomDialog mCustomDialog;


    /**
     * Request code login passes to startActivityForResult, so callers can match the sign-in result
     * against it.
     */
    public final int RC_SIGN_IN = 9001;

    /**
     * Caller-supplied type passed to login and echoed back in onAuthCompleted.
     */
    private int mLoginType =0;

    //登陆结束监听
    private ThirdLoginAuthListener loginCompletedListener;

    //获取GoogleApiClient 得到登陆Intent
    public Intent getSignInIntent(FragmentActivity activity, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // enableAutoManage allows only one auto-managed client per client id on an activity, so
        // the old client is released first; building a second one on the same activity without
        // this throws an IllegalStateException.
        signOut(activity);
        // enableAutoManage ties connect and disconnect to the activity's lifecycle and reports
        // connection failures to the given listener.
        mGoogleApiClient = new GoogleApiClient.Builder(activity).enableAutoManage(activity, onConnectionFailedListener).addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
        return Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
    }
    //用来得到带IdToken的登陆Intent
    public Intent getIdTokenSignIntent(FragmentActivity activity, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.server_client_id))
                .requestEmail()
                .build();
        // Unlike getSignInIntent, this asks for an ID token for the server client id from
        // resources, so the account's getIdToken is filled and becomes authToken in
        // handleAuthResult.
        LogUtils.debug("-----------getIdTokenSignIntent----------- = " + activity.getString(R.string.server_client_id));
        signOut(activity);
        mGoogleApiClient = new GoogleApiClient.Builder(activity).enableAutoManage(activity, onConnectionFailedListener).addApi(
                Auth.GOOGLE_SIGN_IN_API, gso).build();
        return Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
    }
    //用来退出登陆
    public void signOut(FragmentActivity activity) {
        // Only detaches the client from the activity's lifecycle management, without calling the
        // sign-out API; before the first client is built it does nothing.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.stopAutoManage(activity);
        }
    }


    public boolean isGooglePlayAvailable(Context context) {
        // True only when Play services report SUCCESS; any other status, such as missing or
        // needing an update, counts as unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    //当前不可用
    public void notSupportGoogleServices(final Activity activity) {
        // mCustomDialog is assigned below before any click can happen, so dismiss inside this
        // listener acts on the dialog it belongs to.
        View.OnClickListener onConfirmOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomDialog.dismiss();
                //跳转到google play 商城
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Tries the Play Store app's market scheme first, then the web page, and only logs
                // if no activity can open either.
                intent.setData(Uri.parse("market://details?id=com.android.vending"));
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                } else {
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.android.vending"));
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                    } else {
                        LogUtils.debug("您没安装应用市场，连浏览器也没有");
                    }
                }
            }
        };
        // The cast requires the passed Activity to be a FragmentActivity, otherwise a
        // ClassCastException is thrown.
        mCustomDialog = CustomDialogUtils.showTextSingleButtonDialog((FragmentActivity) activity, activity.getString(com.ixnetor.community.R.string.not_support_google_services_title)
                , activity.getString(R.string.not_support_google_services), true, onConfirmOnClickListener);
        // Not cancelable, so the user can leave only through the confirm button.
        mCustomDialog.setCancelable(false);
        mCustomDialog.show();
    }

    @Override
    public void login(BaseView fragment, int mType, ThirdLoginAuthListener loginCompletedListener) {
        this.loginCompletedListener = loginCompletedListener;
        // The ID-token variant is used so a successful result carries the token sent as authToken;
        // connection failures are only logged and the listener hears nothing from them.
        Intent intent = getIdTokenSignIntent(fragment.getBaseActivity(), new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                LogUtils.debug("----------conntencted failed-------");
            }
        });
        this.mLoginType =mType;
        // The result arrives in the host's onActivityResult, which must forward the Intent to
        // handleAuthResult before the listener is called.
        fragment.startActivityForResult(intent, RC_SIGN_IN);
    }

    @Override
    public int getLoginType() {
        return 4;
    }


    /**
     * Must follow login, since the listener it notifies is set there; called earlier it throws
     * instead of reporting.
     */
    public void handleAuthResult(BaseActivity activity, Intent intent) throws Exception {
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
        if (loginCompletedListener == null) {
            throw new Exception("this method must called after method login!!!");
        }
        // On failure a toast is shown and onAuthFail(-1) is sent; no separate cancel code is
        // reported here.
        if (result.isSuccess()) {
            // Signed in successfully.
            GoogleSignInAccount acct = result.getSignInAccount();
            LogUtils.debug("-------------acct.getDisplayName()---------- = "+acct.getDisplayName());
            LogUtils.debug("-------------  acct.getId()-------------- = "+acct.getId());
            //获得用户信息
            ThirdUserInfoBean mThirdUserInfoBean=new ThirdUserInfoBean();
            // Accounts without a photo leave netUrlFace null instead of failing on toString.
            mThirdUserInfoBean.netUrlFace = acct.getPhotoUrl() != null ? acct.getPhotoUrl().toString() : null;
            mThirdUserInfoBean.authSecret="";
            // getIdToken is filled because login builds its client with requestIdToken; a client
            // from getSignInIntent would leave it null.
            mThirdUserInfoBean.authToken = acct.getIdToken();
            mThirdUserInfoBean.openId = acct.getId();
            LogUtils.debug("*********acct.getEmail()********** = "+acct.getEmail());
            mThirdUserInfoBean.nickName = acct.getDisplayName();
            // openType matches getLoginType, while onAuthCompleted receives the caller's
            // mLoginType.
            mThirdUserInfoBean.openType= 4;
            AccountInfoUtils.setThirdUserInfo(mThirdUserInfoBean);
            loginCompletedListener.onAuthCompleted(mLoginType, mThirdUserInfoBean);
        } else {
            // Sign-in failed.
            YzToastUtils.show(activity.getString(R.string.googlesign_fail));
            loginCompletedListener.onAuthFail(-1);
        }
    }
}
