/*
 * Signs the user in either with account credentials or through a third-party platform, and reports
 * the outcome as an Observable of Boolean or through callbacks. Both paths end by syncing the
 * user's own info. On a successful sync, the code posts a LoginEvent, clears friend data, sets the
 * restart flag, starts a friend sync and logs analytics. For third-party sign-in, the callback
 * overload stores the callback and the inherited isThirdLogin flag and starts platform auth with
 * this object as listener. onAuthCompleted then either runs the server login, which uses
 * OpenInstall data and requestThirdPlatLoginV2, or hands the auth data to the binding callback.
 * mThirdUserInfoBean is shared state that is set when a third-party login starts and read by both
 * result handlers.
 */
package com.ixnetor.community.helper;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.YzException;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.entity.RespSyncMe;
import com.ixnetor.common.entity.ThirdUserInfoBean;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.biz_newer_tips.NewerTipsUtils;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.eventbus.LoginEvent;
import com.ixnetor.community.entity.net.RespLogin;
import com.ixnetor.community.entity.net.RespThirdLoginV2;
import com.ixnetor.community.firebase.analytics.FALogEvenHelper;
import com.ixnetor.community.helper.thirdlogin.LoginInter;
import com.ixnetor.community.helper.thirdlogin.ThirdLoginAuthListener;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.login.fragment.RegisterSexNicknameFragment;
import com.ixnetor.community.util.YzToastUtils;
import com.ixnetor.open.install.InstallData;
import com.ixnetor.open.install.OpenInstallCallback;
import com.ixnetor.open.install.OpenInstallUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

public class LoginHelper extends ThirdLoginAuthListener {

    /**
     * Set by the four-argument startThirdLogin; receives the final result of a third-party login.
     */
    private LoginCallBack mLoginCallBack;
    /**
     * Profile of the current third-party attempt. It is assigned only in startThirdLogin(bean) and
     * never cleared here, so a later startCommonLogin on the same instance also reports it in
     * login analytics.
     */
    private ThirdUserInfoBean mThirdUserInfoBean;
    /**
     * Receives auth results when the inherited isThirdLogin flag is false, meaning the auth is
     * used for binding rather than login.
     */
    private BindingCallBack bindingCallBack;
    /**
     * Supplies the Context for analytics and the Fragment that the registration screen is started
     * from.
     */
    private BaseView baseView;

    public LoginHelper(BaseView baseView) {
        this.baseView = baseView;
    }

    /**
     * A non-null countryCode selects the country-code login, and null selects loginWithID. The
     * result goes to onLoginResult with type 7. It emits true once logged in and synced, and false
     * when sync fails or code -26 routes to registration. Other server errors surface as a
     * YzException.
     */
    public ObservableWrapper<Boolean> startCommonLogin(String countryCode, String username, String pwd) {
        ObservableWrapper<RespLogin> loginObservable;
        if (countryCode != null) {
            loginObservable = HttpUtils.login(countryCode, username, pwd);
        } else {
            loginObservable = HttpUtils.loginWithID(username, pwd);
        }
        return loginObservable.flatMap(new Function<RespLogin, Observable<? extends Boolean>>() {
            @Override
            public Observable<? extends Boolean> apply(RespLogin loginBean) {
                return onLoginResult(7, loginBean).observable();
            }
        });
    }

    private ObservableWrapper<Boolean> onLoginResult(int type, RespLogin respLogin) {
        // On success, the server uid and token are used to sync the user's own info before
        // anything is broadcast.
        if (respLogin.httpRequestSuccess()) {
            return SyncInfoUtils.syncMyInfo(respLogin.uid, respLogin.token, type).map(new Function<RespSyncMe, Boolean>() {
                @Override
                public Boolean apply(RespSyncMe respSyncMe) {
                    // All login side effects run only when the sync itself succeeds. Friend data
                    // is cleared before syncFriends is started, and a failed sync emits false with
                    // none of them applied.
                    if (respSyncMe.httpRequestSuccess()) {
                        EventBus.get().post(new LoginEvent(true));
                        FriendManager.getInstance().cleanAll();
                        LogUtils.i("LoginHelper：YzServiceHelper.syncFriends");
                        YzApplication.RESTART_OR_RELOGIN = true;
                        YzServiceHelper.syncFriends(YzApplication.context);
                        if (mThirdUserInfoBean != null) {
                            String openType;
                            // Maps openType 4, 5 and 6 to google, twitter and facebook, and
                            // anything else to "unknown", for the analytics event.
                            switch (mThirdUserInfoBean.openType) {
                                case 4:
                                    openType = "google";
                                    break;
                                case 5:
                                    openType = "twitter";
                                    break;
                                case 6:
                                    openType = "facebook";
                                    break;
                                default:
                                    openType = "unknown";
                                    break;
                            }
                            FALogEvenHelper.logLoginEvent(baseView.getContext(), openType, mThirdUserInfoBean.uid);
                        }
                        return true;
                    }
                    return false;
                }
            });
        } else {
            switch (respLogin.code) {
                // Code -26 does not fail the login. It copies the server uid into the third-party
                // bean, if there is one, opens the sex and nickname registration screen, and emits
                // false.
                case -26:
                    if (mThirdUserInfoBean != null)
                        mThirdUserInfoBean.uid = respLogin.uid;
                    RegisterSexNicknameFragment.start(baseView.getFragment(), mThirdUserInfoBean);
                    return ObservableWrapper.just(false);
                default:
                    // Thrown inside flatMap, so it reaches the subscriber as an error rather than
                    // a false result.
                    throw new YzException(respLogin.msg);
            }
        }
    }

    /**
     * Handles the third-party V2 response. When inReg is 1 and a third-party bean exists, the
     * OpenInstall register report, the sign-up analytics and the Facebook registration event fire
     * before the sync. So they happen even if the sync later fails.
     */
    private ObservableWrapper<Boolean> onLoginResultV2(int type, RespThirdLoginV2 respLogin) {
        if (respLogin.httpRequestSuccess()) {
            if (respLogin.inReg == 1 && mThirdUserInfoBean != null) {
                OpenInstallUtils.reportRegister();
                String registerType;
                switch (mThirdUserInfoBean.openType) {
                    case 4:
                        registerType = "google";
                        break;
                    case 5:
                        registerType = "twitter";
                        break;
                    case 6:
                        registerType = "facebook";
                        break;
                    default:
                        registerType = "unknown";
                        break;
                }
                FALogEvenHelper.logSignUpEvent(baseView.getContext(), registerType, mThirdUserInfoBean.uid);

                FacebookEventHelper.getInstance().logCompletedRegistrationEvent(baseView.getContext(), mThirdUserInfoBean.getOpenType());
            }
            return SyncInfoUtils.syncMyInfo(respLogin.uid, respLogin.token, type).map(new Function<RespSyncMe, Boolean>() {
                @Override
                public Boolean apply(RespSyncMe respSyncMe) {
                    if (respSyncMe.httpRequestSuccess()) {
                        // The newer-tips register mark is set only after a successful sync, unlike
                        // the registration reports above.
                        if (respLogin.inReg == 1 && mThirdUserInfoBean != null) {
                            NewerTipsUtils.getInstance().setRegister(respLogin.uid);
                        }
                        EventBus.get().post(new LoginEvent(true));
                        FriendManager.getInstance().cleanAll();
                        LogUtils.i("LoginHelper：YzServiceHelper.syncFriends");
                        YzApplication.RESTART_OR_RELOGIN = true;
                        YzServiceHelper.syncFriends(YzApplication.context);
                        if (mThirdUserInfoBean != null) {
                            String openType;
                            switch (mThirdUserInfoBean.openType) {
                                case 4:
                                    openType = "google";
                                    break;
                                case 5:
                                    openType = "twitter";
                                    break;
                                case 6:
                                    openType = "facebook";
                                    break;
                                default:
                                    openType = "unknown";
                                    break;
                            }
                            FALogEvenHelper.logLoginEvent(baseView.getContext(), openType, mThirdUserInfoBean.uid);
                        }
                        return true;
                    }
                    return false;
                }
            });
        } else {
            // A failed response is shown as a toast and emitted as false instead of an error,
            // which differs from onLoginResult.
            respLogin.toastDetail();
            return ObservableWrapper.just(false);
        }
    }

    /**
     * 第三方登陆
     */
    public ObservableWrapper<Boolean> startThirdLogin(final ThirdUserInfoBean thirdUserInfoBean) {
        // Stored first so that onLoginResultV2 can read it once the chain reaches it.
        mThirdUserInfoBean = thirdUserInfoBean;
        return ObservableWrapper.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                OpenInstallUtils.getInstallData(new OpenInstallCallback() {
                    @Override
                    public void onResult(InstallData installData) {
                        // Emits the install data string exactly once, then completes. The toast is
                        // a debug display of the same string.
                        emitter.onNext(installData.data);
                        emitter.onComplete();
                        YzToastUtils.debugApp(installData.data);

                    }
                });
            }
        }).flatMap(s -> {
            // The agent code and agent type sent with the login are both derived from the
            // OpenInstall data string.
            return HttpUtils.requestThirdPlatLoginV2(thirdUserInfoBean.authToken, thirdUserInfoBean.authSecret,
                    thirdUserInfoBean.openId, thirdUserInfoBean.openType, thirdUserInfoBean.nickName,
                    thirdUserInfoBean.netUrlFace, thirdUserInfoBean.userSex, AgentUtils.getAgentCode(s), AgentUtils.getAgentType(s)).observable();
        }).flatMap(new Function<RespThirdLoginV2, Observable<? extends Boolean>>() {
            @Override
            public Observable<? extends Boolean> apply(RespThirdLoginV2 respLogin) {
                // The platform openType is passed on as the sync type.
                return onLoginResultV2(thirdUserInfoBean.openType, respLogin).observable();
            }
        });
    }

    /**
     * Stores the callback and the mode flag before auth starts, because the auth result arrives
     * later through onAuthCompleted or onAuthFail. A null loginInter does nothing and fires no
     * callback.
     */
    public void startThirdLogin(int openType, LoginInter loginInter, LoginCallBack loginCallBack, boolean isThirdLogin) {
        mLoginCallBack = loginCallBack;
        this.isThirdLogin = isThirdLogin;
        if (loginInter != null) {
            loginInter.login(baseView, openType, this);
        }
    }

    /**
     * With isThirdLogin set, runs the full server login and reports through mLoginCallBack.
     * Otherwise passes the auth data to bindingCallBack without contacting the server. Returns
     * false in both cases.
     */
    @Override
    public boolean onAuthCompleted(final int loginType, ThirdUserInfoBean data) {
        if (isThirdLogin) {
            startThirdLogin(data).subscribeUiHttpRequest(new RxCallbackSubscriber<Boolean>() {

                @Override
                public void onSuccess(Boolean bean) {
                    if (mLoginCallBack != null)
                        mLoginCallBack.onSuccess(bean);
                }

                @Override
                public void onException(Throwable e) {
                    // The super handlers run first. An exception is shown as the generic auth-fail
                    // string, while a server failure forwards the server message.
                    super.onException(e);
                    if (mLoginCallBack != null)
                        mLoginCallBack.onFailed(ResourceUtils.getString(R.string.auth_fail));
                }

                @Override
                public void onFailed(int code, String msg) {
                    super.onFailed(code, msg);
                    if (mLoginCallBack != null)
                        mLoginCallBack.onFailed(msg);
                }
            });

        } else {
            if (bindingCallBack != null)
                bindingCallBack.onSuccess(loginType, data);
        }
        return false;
    }


    /**
     * Routes the auth failure to the login callback as the generic auth-fail string, or to the
     * binding callback with the raw type, depending on the same flag.
     */
    @Override
    public boolean onAuthFail(int type) {
        if (isThirdLogin) {
            if (mLoginCallBack != null) {
                mLoginCallBack.onFailed(ResourceUtils.getString(R.string.auth_fail));
            }
        } else {
            if (bindingCallBack != null) {
                bindingCallBack.onFailed(type);
            }
        }
        return false;
    }

    public interface LoginCallBack {
        void onSuccess(boolean b);

        void onFailed(String err);
    }

    public interface BindingCallBack {
        void onFailed(int err);

        void onSuccess(int type, ThirdUserInfoBean data);
    }

    /**
     * Must be set before auth completes in binding mode; otherwise the result is dropped.
     */
    public void setBindingCallBack(BindingCallBack bindingCallBack) {
        this.bindingCallBack = bindingCallBack;
    }
}
