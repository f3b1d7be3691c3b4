/*
 * Runs phone registration: it checks the number and requests an SMS code, submits the
 * registration, and on code 1 reports analytics, syncs the new user's info and, once that sync
 * succeeds, resets and restarts the friend sync before opening the post-register screen. It also
 * looks up an inviter's nickname and asks the server whether the invite field should be shown,
 * with every outcome passed back through view callbacks. The SMS and register requests are added
 * to manage; the inviter, invite-field and info-sync requests are not. Both goLogin overloads open
 * the phone login screen with the same single-top launch flag.
 */
package com.ixnetor.community.ui.biz.login.presenter;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.entity.RespSyncMe;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.biz_newer_tips.NewerTipsUtils;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.eventbus.LoginEvent;
import com.ixnetor.community.entity.net.AgentInfoBean;
import com.ixnetor.community.entity.net.DriverRegisterBean;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.firebase.analytics.FALogEvenHelper;
import com.ixnetor.community.helper.FacebookEventHelper;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.helper.YzServiceHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.login.contract.RegisterInputPhoneContract;
import com.ixnetor.community.ui.biz.login.fragment.AfterRegisterFragment;
import com.ixnetor.community.ui.biz.login.fragment.UserPhoneLoginFragment;
import com.ixnetor.community.util.TextTools;
import com.ixnetor.community.util.YzToastUtils;
import com.ixnetor.open.install.OpenInstallUtils;

/**
 * Presenter for phone registration: SMS code, register, inviter lookup, and whether to show the
 * invite field.
 */
public class RegisterInputPhonePresenter extends RegisterInputPhoneContract.Presenter {
    /**
     * Opens the login screen with no prefilled number and, unlike the overload below, sends no
     * analytics event.
     */
    public void goLogin() {
        FragmentIntent fragmentIntent = new FragmentIntent(UserPhoneLoginFragment.class);
        fragmentIntent.setLaunchFlag(FragmentIntent.FLAG_SINGLE_TOP);

        view.startFragment(fragmentIntent);
    }
    /**
     * Passes the typed number on so the login screen can prefill it.
     */
    public void goLogin(String phoneNum) {
        FragmentIntent intent = new FragmentIntent(UserPhoneLoginFragment.class);
        intent.setLaunchFlag(FragmentIntent.FLAG_SINGLE_TOP);
        intent.putString("extra_phone_num", phoneNum);
        // The event is logged before navigating, so it is recorded even though the current screen
        // is being left.
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "phonelogin_login_register");
        view.startFragment(intent);
    }
    /**
     * Checks run in order: empty number first, then a format check that applies only when
     * chineseCountryCode accepts the country code, so numbers under other codes go to the server
     * unchecked.
     */
    public void getSmsCode(String countryCode, String phoneNumber) {

        // An empty number fails at once without a request. A null number would throw here.
        if (phoneNumber.length() == 0) {
            view.onGetSmsCodeFailed(0, ResourceUtils.getString(R.string.input_phone_number));
        } else if (TextTools.chineseCountryCode(countryCode) && !TextTools.isPhoneNumber(phoneNumber)) {
            // Unlike the empty case, a malformed number only toasts and does not call
            // onGetSmsCodeFailed; no loading was shown yet, so nothing needs hiding.
            YzToastUtils.show(ResourceUtils.getString(R.string.plz_enter_valid_phone_number));
        } else {
            view.showLoading();
            // Loading is hidden in onComplete for success and in onFailed only through its error
            // report, so keep both paths closing the view state.
            manage.add(HttpUtils.requestSmsCode(countryCode, phoneNumber)
                    .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean bean) {
                            if (bean.httpRequestSuccess()) {
                                view.onGetSmsCodeSuccess(bean);
                            } else {
                                // The server's own code and detail are passed through, which lets
                                // the view tell a server refusal from the local -999 failure.
                                view.onGetSmsCodeFailed(bean.code, bean.getDetail());
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            view.hideLoading();
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            // The base failure handling runs first, then the view gets its failure
                            // callback.
                            super.onFailed(e);
                            // -999 marks a local network failure, apart from server codes.
                            view.onGetSmsCodeFailed(-999, ResourceUtils.getString(R.string.net_error));
                        }
                    }));
        }

    }
    /**
     * Every argument goes to the request unchanged; loading is shown first and hidden at the top
     * of onSuccess and in onFailed, so it closes on any outcome before the follow-up sync starts.
     */
    public void registerV2(String smsCode, String countryCode, String phone, String pwd, String inviteCode, String bindType) {
        view.showLoading();
        manage.add(HttpUtils.requestRegisterPwdSmsCodeV2(smsCode, countryCode, phone, pwd, inviteCode, bindType)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespRegisterV2>() {
                    @Override
                    public void onSuccess(RespRegisterV2 respRegisterV2) {
                        view.hideLoading();
                        // Only code 1 means the account was created; any other code shows the
                        // server detail.
                        switch (respRegisterV2.code) {
                            case 1:
                                // These registration reports run before the info sync and
                                // regardless of whether that sync later succeeds.
                                OpenInstallUtils.reportRegister();
                                FacebookEventHelper.getInstance().logCompletedRegistrationEvent(getContext(), 7);
                                // The sign-up event uses the uid from the register response, while
                                // the login event below uses the uid returned by the sync.
                                FALogEvenHelper.logSignUpEvent(view.getContext(), "phone", respRegisterV2.uid);
                                //同步我的信息
                                SyncInfoUtils.syncMyInfo(respRegisterV2.uid, respRegisterV2.token, 7)
                                        .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncMe>() {
                                                                    @Override
                                                                    public void onSuccess(RespSyncMe bean) {
                                                                        // If the sync reports failure this code does nothing
                                                                        // more: no navigation and no message, with loading
                                                                        // already hidden, so the user stays on the form
                                                                        // although the account exists.
                                                                        if (bean.httpRequestSuccess()) {
                                                                            NewerTipsUtils.getInstance().setRegister(respRegisterV2.uid);
                                                                            // The new-user marker and the login event are set
                                                                            // before the friend cache reset, so anything
                                                                            // reacting to LoginEvent runs while the old friend
                                                                            // data may still be present.
                                                                            EventBus.get().post(new LoginEvent(true));
                                                                            // The friend cache is cleared before the friend sync
                                                                            // starts, so no earlier account's friends remain.
                                                                            FriendManager.getInstance().cleanAll();
                                                                            LogUtils.i("LoginHelper：YzServiceHelper.syncFriends");
                                                                            YzApplication.RESTART_OR_RELOGIN = true;
                                                                            // The global flag is set just before the friend sync
                                                                            // is started, so the sync runs with it already true.
                                                                            YzServiceHelper.syncFriends(YzApplication.context);
                                                                            FALogEvenHelper.logLoginEvent(view.getBaseActivity(), "phone", String.valueOf(bean.user.uid));
                                                                            // Navigation happens last, after every login state
                                                                            // above has been updated.
                                                                            AfterRegisterFragment.launch(view);
                                                                        }
                                                                    }
                                                                }

                                        );
                                // This check sits outside the sync callback, so the bind toast is
                                // scheduled even when the info sync later fails.
                                if (respRegisterV2.bindsuccess) { //自动绑定成功，给个提示
                                    // Delayed one second, likely so the toast shows after the
                                    // screen change, not over the form.
                                    YzApplication.commonHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            YzToastUtils.show(ResourceUtils.getString(R.string.binding_third_succeed));
                                        }
                                    }, 1000);
                                }
                                break;
                            // Any code other than 1, including other success-like codes, is
                            // treated as a refusal and shows the server's detail.
                            default:
                                respRegisterV2.toastDetail();
                                break;
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        view.hideLoading();
                        YzToastUtils.showNetWorkError();
                    }
                }));
    }
    /**
     * The argument goes to the model unchanged; each response or error ends in exactly one of the
     * two view callbacks.
     */
    public void requestInvitName(String msg) {
        // The subscription is not added to manage, so it is not disposed with the presenter.
        model.requestInvitName(msg)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<AgentInfoBean>() {
                    @Override
                    public void onSuccess(AgentInfoBean bean) {
                        // Both the data flag and the user object must be present; otherwise the
                        // view is told the lookup failed.
                        if (bean.httpRequestHasData() && bean.user != null) {
                            // Only the nickname is handed to the view; the rest of the agent info
                            // is dropped.
                            view.onGetInviterNameSuccess(bean.user.nickname);
                        } else {
                            view.onGetInviterNameFailed();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        view.onGetInviterNameFailed();
                    }
                });
    }
    /**
     * Decides the invite field's visibility: for example isreg 0 with data shows it, while isreg
     * 1, a response without data, or a network error hides it.
     */
    public void requestDriverRegister() {
        model.requestDriverRegister()
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<DriverRegisterBean>() {
                    @Override
                    public void onSuccess(DriverRegisterBean bean) {
                        // The invite field is shown only when the server reports isreg 0; any
                        // error hides it.
                        if (bean.httpRequestHasData() && bean.isreg == 0) {
                            view.showInviteEditView();
                        } else {
                            view.goneInviteEditView();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        // Hiding on error means the field defaults to hidden whenever the server
                        // cannot be asked.
                        view.goneInviteEditView();
                    }
                });
    }
}
