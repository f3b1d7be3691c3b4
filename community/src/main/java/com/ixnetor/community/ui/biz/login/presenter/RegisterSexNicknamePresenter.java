/*
 * Drives the nickname-and-sex step of sign-up and the login that follows it. init must run first,
 * because every later method branches on whether thirdUserInfoBean is set: if it is, the flow is a
 * third-party sign-up, and if it is null, registerBean is used for a phone sign-up. register
 * checks the input, shows loading and sends the matching request. RegisterSubscriber then logs the
 * sign-up, saves the phone account defaults and passes the server result to the view. login signs
 * in with the same third-party data or with the stored phone and password, and reports back
 * through LoginSubscriber.
 */
package com.ixnetor.community.ui.biz.login.presenter;

import android.text.TextUtils;

import com.ixtevo.rx.RxManage;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.rx.RxSubscriber;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.entity.ThirdUserInfoBean;
import com.ixnetor.common.util.DefaultAccountUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.RegisterBean;
import com.ixnetor.community.entity.net.RespRegister;
import com.ixnetor.community.firebase.analytics.FALogEvenHelper;
import com.ixnetor.community.helper.FacebookEventHelper;
import com.ixnetor.community.helper.LoginHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.login.contract.RegisterSexNicknameContract;

public class RegisterSexNicknamePresenter extends RegisterSexNicknameContract.Presenter {
    /**
     * Phone sign-up data from init, read by register, login and saveRegisterDefaultAccountInfo. It
     * must be non-null whenever thirdUserInfoBean is null, since register and login then
     * dereference it.
     */
    private RegisterBean registerBean;
    /**
     * Set only for a third-party sign-up; a non-null value selects that path in register,
     * onSuccess and login.
     */
    private ThirdUserInfoBean thirdUserInfoBean;

    /**
     * Stores both arguments as given and must be called before register or login. Passing null
     * third-party data selects the phone path.
     */
    public void init(RegisterBean registerBean, ThirdUserInfoBean thridInfo) {
        this.registerBean = registerBean;
        this.thirdUserInfoBean = thridInfo;
    }

    /**
     * Validation failures go to the view without showing loading; only valid input shows the
     * loading dialog and starts a request. A sex of -1 means none was chosen. The head image path
     * is sent as a one-element array.
     */
    public void register(String nickname, int sex, String fileHeadPath) {
        if (StringUtils.isEmpty(nickname)) {
            view.onRegisterResult(false, ResourceUtils.getString(R.string.nickname_cannot_empty));
            return;
        }
        if (sex == -1) {
            view.onRegisterResult(false, ResourceUtils.getString(R.string.must_select_sex));
            return;
        }
        view.showLoading(ResourceUtils.getString(R.string.registering));
        if (thirdUserInfoBean != null) {
            // The sex is written onto the same bean that login later passes to
            // LoginHelper.startThirdLogin.
            thirdUserInfoBean.userSex = sex;
            HttpUtils.requestThirdPlatformRegister(nickname, new String[]{fileHeadPath}, thirdUserInfoBean)
                    .compose(RxSchedulers.io_main())
                    .subscribeProgress(new RegisterSubscriber());
        } else {
            // Phone path: the nickname and sex are copied onto registerBean, which init must have
            // set.
            registerBean.sex = sex;
            registerBean.nickName = nickname;
            HttpUtils.requestRegister(registerBean, new String[]{fileHeadPath})
                    .compose(RxSchedulers.io_main())
                    .subscribeProgress(new RegisterSubscriber());
        }
    }

    /**
     * Shared by both register paths, so the branch on thirdUserInfoBean is repeated inside
     * onSuccess.
     */
    private class RegisterSubscriber extends RxProgressSubscriber<RespRegister> {

        /**
         * Upload progress is ignored.
         */
        @Override
        public void onProgress(long current, long total) {
        }

        @Override
        public void onCompleted() {
            // hideLoading is also called in onSuccess and onError, so the view can receive it more
            // than once per request.
            view.hideLoading();
        }

        @Override
        public void onSuccess(RespRegister respRegister) {
            // Picks the sign-up event label: openType 4, 5 and 6 map to named providers and any
            // other value maps to "unknown". For example, openType 4 logs "google" with the new
            // uid. The phone path always logs "phone".
            if (thirdUserInfoBean != null) {
                String type = null;
                switch (thirdUserInfoBean.openType) {
                    case 5:
                        type = "twitter";
                        break;
                    case 4:
                        type = "google";
                        break;
                    case 6:
                        type = "facebook";
                        break;
                    default:
                        type = "unknown";
                        break;
                }
                FALogEvenHelper.logSignUpEvent(getContext(), type, respRegister.uid);
            } else {
                FALogEvenHelper.logSignUpEvent(getContext(), "phone", respRegister.uid);
            }
            view.hideLoading();
            // Defaults are saved before the response is checked, so they are written even when
            // httpRequestHasData is false; only a non-null registerBean writes anything.
            saveRegisterDefaultAccountInfo();
            // Success means the response carries data, not merely that the call returned.
            view.onRegisterResult(respRegister.httpRequestHasData(), respRegister.getMsg());
        }

        @Override
        public void onError(Throwable e) {
            view.hideLoading();
            // Any error becomes a failed result carrying the exception message.
            view.onRegisterResult(false, e.getMessage());
        }
    }

    /**
     * Meant to follow a successful register and uses the same branch choice. The phone path logs
     * registration type 7, then logs in with the stored default country code (which
     * saveRegisterDefaultAccountInfo set from registerBean) plus registerBean.phone and pwd.
     */
    public void login(BaseFragment fragment) {
        view.showLoading(ResourceUtils.getString(R.string.logining));
        if (thirdUserInfoBean != null) {
            // The completed-registration event uses the bean's own openType here, while the phone
            // branch uses the fixed type 7.
            FacebookEventHelper.getInstance().logCompletedRegistrationEvent(getContext(), thirdUserInfoBean.getOpenType());
            new LoginHelper(fragment)
                    .startThirdLogin(thirdUserInfoBean)
                    .compose(RxSchedulers.io_main())
                    .subscribe(new LoginSubscriber(manage));
        } else {
            FacebookEventHelper.getInstance().logCompletedRegistrationEvent(getContext(), 7);
            new LoginHelper(fragment)
                    .startCommonLogin(DefaultAccountUtils.getDefaultCountryCode(), registerBean.phone, registerBean.pwd)
                    .compose(RxSchedulers.io_main())
                    .subscribe(new LoginSubscriber(manage));
        }
    }

    /**
     * A true result is reported to the view as success. A false result hides the loading shown by
     * login (LoginHelper has already told the user why); an error also reports a failed login.
     */
    private class LoginSubscriber extends RxSubscriber<Boolean> {

        public LoginSubscriber(RxManage mRxManage) {
            super(mRxManage);
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
            view.hideLoading();
            view.onLoginResult(false, e.getMessage());
        }

        @Override
        public void onNext(Boolean aBoolean) {
            if (aBoolean) {
                view.onLoginResult(true, "");
            } else {
                view.hideLoading();
            }
        }
    }

    //注册成功保存帐号信息给其他页面使用
    public void saveRegisterDefaultAccountInfo() {
        // Does nothing when registerBean is null.
        if (registerBean != null) {
            DefaultAccountUtils.setDefaultPhone(registerBean.phone);
            DefaultAccountUtils.setDefaultCountryCode(registerBean.countryCode);
            DefaultAccountUtils.setDefaultCountryName(registerBean.countryName);
        }
    }

    /**
     * 第三方登陆，检查头像是否有效，无效不显示
     */
    public String getThirdUrlFace(String thirdFaceUrl) {
        if (!TextUtils.isEmpty(thirdFaceUrl) && (thirdFaceUrl.startsWith("http:") || thirdFaceUrl.startsWith("https:"))) {
            //有网路头像
            return thirdFaceUrl;
        } else {
            //无效头像
            return "";
        }
    }
}
