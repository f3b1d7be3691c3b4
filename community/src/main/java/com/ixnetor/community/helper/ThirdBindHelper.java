/*
 * Links a third-party login account to the current user. bindThirdLoginAccount starts
 * authorisation for the chosen platform, either through LoginHelper with a binding callback or
 * through ThirdLoginManager. Both paths end in authCompleted or authFail. authCompleted sends the
 * platform user info to the server and reports the result through ThirdBindCallBack. getInstance
 * returns a new object on every call, so each LoginHelper and stored user info belong to that one
 * binding object.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.entity.ThirdUserInfoBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.facebook.FaceBookLoginHelper;
import com.ixnetor.community.helper.line.LineLoginHelper;
import com.ixnetor.community.helper.twitter.Twitter;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.YzToastUtils;

public class ThirdBindHelper {

    /**
     * Created on the first bind from that call's BaseView and reused for later binds on the same
     * object.
     */
    private LoginHelper loginHelper;
    /**
     * Saved in authCompleted so the success callback can hand back the bound account's info.
     */
    private ThirdUserInfoBean mThirdUserInfoBean;

    public synchronized static ThirdBindHelper getInstance() {
        return new ThirdBindHelper();
    }

    private ThirdBindHelper() {
    }

    /**
     * 传入所要绑定的第三方的 id
     */
    public void bindThirdLoginAccount(final int loginType, final BaseView baseView, final ThirdBindCallBack callBack) {
        // Used only on the loginType 2 path through ThirdLoginManager.
        ThirdLoginManager.IThirdPlatformAuthListener thirdAuthListener = new ThirdLoginManager.IThirdPlatformAuthListener() {
            @Override
            public boolean onAuthCompleted(int loginType, ThirdUserInfoBean thirdUserInfoBean) {
                authCompleted(thirdUserInfoBean, callBack);
                return false;
            }

            @Override
            public boolean onAuthFail(int code) {
                authFail(callBack, code);
                return false;
            }
        };
        // Used for types 6, 5 and 8, which go through LoginHelper with this binding callback set.
        LoginHelper.BindingCallBack bindingCallBack = new LoginHelper.BindingCallBack() {
            @Override
            public void onSuccess(int bindingType, ThirdUserInfoBean thirdUserInfoBean) {
                authCompleted(thirdUserInfoBean, callBack);
            }

            @Override
            public void onFailed(int code) {
                authFail(callBack, code);
            }
        };

        if (loginHelper == null) {
            loginHelper = new LoginHelper(baseView);
        }

        // 6 Facebook；5 Twitter；2 由 ThirdLoginManager 授权；8 Line
        if (loginType == 6) {

            loginHelper.setBindingCallBack(bindingCallBack);
            loginHelper.startThirdLogin(loginType, FaceBookLoginHelper.getInstances(), null, false);


        } else if (loginType == 5) {
            loginHelper.setBindingCallBack(bindingCallBack);
            loginHelper.startThirdLogin(loginType, new Twitter(), null, false);
        } else if (loginType == 2) {

            // Type 2 bypasses LoginHelper. A type other than 2, 5, 6 or 8 starts nothing, and no
            // callback fires.
            ThirdLoginManager.getInstance().login(loginType, thirdAuthListener);
        } else if (loginType == 8) {
            loginHelper.setBindingCallBack(bindingCallBack);
            loginHelper.startThirdLogin(loginType, LineLoginHelper.getInstance(), null, false);
        }


    }

    private void authCompleted(ThirdUserInfoBean thirdUserInfoBean, final ThirdBindCallBack callBack) {
        // The ThirdLoginManager reference is released first on both the success and the failure
        // path.
        ThirdLoginManager.getInstance().releaseReference();
        mThirdUserInfoBean = thirdUserInfoBean;

        HttpUtils.bindThirdAccount(thirdUserInfoBean).subscribeUiHttpRequest(
                new HttpRxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // httpRequestHasData decides success; otherwise the server message is
                        // passed to onBindFailed.
                        if (bean.httpRequestHasData()) {
                            callBack.onBindSuccess(mThirdUserInfoBean);
                        } else {
                            callBack.onBindFailed(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // A network failure only shows a toast; the callback receives neither
                        // onBindSuccess nor onBindFailed.
                        YzToastUtils.showNetWorkError();
                    }
                }
        );
    }

    private void authFail(ThirdBindCallBack callBack, int code) {
        ThirdLoginManager.getInstance().releaseReference();
        if (callBack != null) {
            // Code 0 is reported as a cancelled authorisation and any other code as a failed one;
            // a null callback receives nothing.
            if (code == 0) {
                callBack.onBindFailed(ResourceUtils.getString(R.string.auth_canceled));
            } else {
                callBack.onBindFailed(ResourceUtils.getString(R.string.auth_failed));
            }
        }
    }


    /**
     * 提供给外界使用
     */
    public interface ThirdBindCallBack {
        /**
         * 绑定成功
         */
        void onBindSuccess(ThirdUserInfoBean thirdUserInfoBean);

        /**
         * 绑定失败回调
         */
        void onBindFailed(String message);
    }


}
