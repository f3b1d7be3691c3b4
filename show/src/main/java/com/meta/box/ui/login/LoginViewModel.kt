/*
 * Drives a login screen: it runs account, phone, QQ and WeChat login and account registration
 * through AccountInteractor or MetaRepository, sends an analytics event when a login succeeds or
 * fails, and passes every resulting LoginState to the screen through loginStateCallback on the
 * main thread. QQ and WeChat sign-in has two steps. oAuthByQQ or oauthByWechat asks an
 * OauthManager handler to start, and the result comes back through the OauthCallback methods,
 * which are registered in the constructor and unregistered in onCleared. init must be called with
 * a LoginSource before any login ends in success or failure, because the analytics read that
 * lateinit field. The last-used login is published separately through lastLoginInfoLiveData.
 */
package com.meta.box.ui.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.analytics.Analytics
import com.meta.box.data.MetaRepository
import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.data.base.LoginFailedState
import com.meta.box.data.base.LoginLoadingState
import com.meta.box.data.base.LoginState
import com.meta.box.data.base.LoginStateType
import com.meta.box.data.base.LoginSuccessState2
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.function.oauth.OauthCallback
import com.meta.box.function.oauth.OauthManager
import com.meta.box.util.JsonUtil
import com.meta.box.data.model.LoginInfo
import com.meta.box.data.model.LoginSource
import com.meta.box.data.model.WXAuthResult
import com.meta.box.data.model.auth.OauthResponse
import com.meta.box.util.extension.LifecycleCallback
import com.meta.box.util.extension.dispatchOnMainThread
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import timber.log.Timber

class LoginViewModel(
    private val metaRepository: MetaRepository,
    private val accountInteractor: AccountInteractor
) : ViewModel(), OauthCallback {

    /**
     * Resolved from the global Koin context rather than the constructor, so OauthManager must be
     * registered there before this ViewModel is created, because the init block uses it right
     * away.
     */
    private val oauthManager: OauthManager = GlobalContext.get().get()

    /**
     * The screen adds its listeners here, and each one receives every state passed to
     * dispatchCallbackStatus.
     */
    val loginStateCallback =
        LifecycleCallback<(state: LoginState) -> Unit>()

    private val _lastLoginInfoLiveData = MutableLiveData<LoginInfo?>()
    val lastLoginInfoLiveData: LiveData<LoginInfo?> = _lastLoginInfoLiveData

    /**
     * Read only by the two analytics helpers, which throw UninitializedPropertyAccessException if
     * init(loginSource) was never called.
     */
    private lateinit var loginSource: LoginSource

    init {
        // onCleared removes the listener with the same arguments, so a change to either call must
        // be made to both.
        oauthManager.dispatcher.callbacks.addListener(this, 1)
    }

    private fun dispatchCallbackStatus(state: LoginState) {
        // Listeners are invoked on the main thread, so flow collectors and OAuth callbacks can
        // call this from any thread.
        loginStateCallback.dispatchOnMainThread {
            invoke(state)
        }
    }

    fun init(loginSource: LoginSource) {
        this.loginSource = loginSource
    }

    fun isAccountNumberEnable(accountNumber: String): Boolean {
        return accountInteractor.isAccountNumberValid(accountNumber)
    }

    fun isAccountPasswordEnable(password: String): Boolean {
        return accountInteractor.isAccountPasswordValid(password)
    }

    /**
     * Analytics are sent before the state is dispatched, so the event is recorded before any
     * listener reacts. Only SuccessLogin and Failed states trigger analytics, and every other
     * state is passed through unchanged. A failed state that is not a LoginFailedState is reported
     * with an empty message.
     */
    fun loginByAccountAndPassword(account: String, password: String) = viewModelScope.launch {
        accountInteractor.loginByAccount(account, password).collect {
            if (LoginStateType.SuccessLogin.matches(it)) {
                onLoginSuccess(LoginInfo.AccountLoginInfo(account))
            } else if (LoginStateType.Failed.matches(it)) {
                onLoginFailed(LoginInfo.AccountLoginInfo(account), it as? LoginFailedState)
            }
            dispatchCallbackStatus(it)
        }
    }

    fun getLoginPhoneCode(phoneNumber: String) = viewModelScope.launch {
        // This method dispatches Loading itself before the request. Each result counts as success
        // only when data is exactly true, so false or null data becomes a failure with the
        // result's message, or with an empty string if there is none. No analytics are sent for
        // sending a code.
        dispatchCallbackStatus(LoginLoadingState)
        metaRepository.sendPhoneCode(phoneNumber).collect {
            dispatchCallbackStatus(
                if (it.data == true) LoginSuccessState2() else LoginFailedState(
                    it.message ?: ""
                )
            )
        }
    }

    /**
     * Success and failure are recorded as AccountLoginInfo, so a registration shows up in
     * analytics the same way as an account login.
     */
    fun registerByAccountAndPassword(account: String, password: String) =
        viewModelScope.launch {
            accountInteractor.registerByAccount(account, password).collect {
                if (LoginStateType.SuccessLogin.matches(it)) {
                    onLoginSuccess(LoginInfo.AccountLoginInfo(account))
                } else if (LoginStateType.Failed.matches(it)) {
                    onLoginFailed(LoginInfo.AccountLoginInfo(account), it as? LoginFailedState)
                }
                dispatchCallbackStatus(it)
            }
        }

    /**
     * Only the phone number goes into the LoginInfo, and the verification code does not.
     */
    fun loginByPhone(phone: String, phoneCode: String) = viewModelScope.launch {
        accountInteractor.loginByPhone(phone, phoneCode).collect {
            if (LoginStateType.SuccessLogin.matches(it)) {
                onLoginSuccess(LoginInfo.PhoneLoginInfo(phone))
            } else if (LoginStateType.Failed.matches(it)) {
                onLoginFailed(LoginInfo.PhoneLoginInfo(phone), it as? LoginFailedState)
            }
            dispatchCallbackStatus(it)
        }
    }

    /**
     * A failed lookup also sets the value to null, so observers cannot tell an error apart from
     * having no previous login.
     */
    fun fetchLastLoginInfo() = viewModelScope.launch {
        metaRepository.getLastLoginInfo().also {
            if (it.isSuccess) {
                _lastLoginInfoLiveData.value = it.data
            } else {
                _lastLoginInfoLiveData.value = null
            }
        }
    }

    /**
     * Called only from onComplete for QQ results.
     */
    private fun loginByQQ(accessToken: String, openId: String) = viewModelScope.launch {
        accountInteractor.loginByQQ(accessToken, openId).collect {
            if (LoginStateType.SuccessLogin.matches(it)) {
                onLoginSuccess(LoginInfo.QQLoginInfo())
            } else if (LoginStateType.Failed.matches(it)) {
                onLoginFailed(LoginInfo.QQLoginInfo(), it as? LoginFailedState)
            }
            dispatchCallbackStatus(it)
        }
    }

    private fun loginByWX(code: String) = viewModelScope.launch {
        accountInteractor.loginByWechat(code).collect {
            if (LoginStateType.SuccessLogin.matches(it)) {
                onLoginSuccess(LoginInfo.WechatLoginInfo())
            } else if (LoginStateType.Failed.matches(it)) {
                onLoginFailed(LoginInfo.WechatLoginInfo(), it as? LoginFailedState)
            }
            dispatchCallbackStatus(it)
        }
    }

    // OAuth type 1 is QQ, 2 is WeChat
    fun oAuthByQQ(context: Context) {
        // QQ gets a Context and WeChat gets null. If no handler exists for the type, nothing
        // starts and no state is dispatched.
        oauthManager.getHandler(1)?.login(context)
    }

    fun oauthByWechat() {
        oauthManager.getHandler(2)?.login(null)
    }

    /**
     * loginSource.value becomes the "source" field, and message becomes "toast".
     */
    private fun sendLoginFailedAnalytics(loginType: Int, message: String) {
        Analytics.create(AnalyticsEvents.loginFailedEvent).apply {
            put(
                mapOf(
                    "login_type" to loginType,
                    "source" to loginSource.value,
                    "toast" to message
                )
            )
            send()
        }
    }

    private fun sendLoginSuccessAnalytics(loginType: Int) {
        Analytics.create(AnalyticsEvents.loginSuccessEvent).apply {
            put(
                mapOf(
                    "login_type" to loginType,
                    "source" to loginSource.value
                )
            )
            send()
        }
    }

    /**
     * A success with an empty authCode is dispatched as a failure with errorMsg. A cancel is
     * dispatched as a failure with an empty message. If none of the three flags is set, nothing is
     * dispatched. None of these branches sends analytics.
     */
    private fun onWXAuthResult(result: WXAuthResult) {
        if (result.isSucceed) {
            if (result.authCode.isNotEmpty()) {
                loginByWX(result.authCode)
            } else {
                dispatchCallbackStatus(LoginFailedState(result.errorMsg))
            }
        } else if (result.isCancel) {
            dispatchCallbackStatus(LoginFailedState(""))
        } else if (result.isError) {
            dispatchCallbackStatus(LoginFailedState(result.errorMsg))
        }
    }

    /**
     * Null while no user info is loaded.
     */
    val metaNumber: String? get() = accountInteractor.userInfo.value?.metaNumber

    internal fun onLoginSuccess(loginInfo: LoginInfo) {
        sendLoginSuccessAnalytics(loginInfo.type.value)
    }

    internal fun onLoginFailed(loginInfo: LoginInfo, error: LoginFailedState?) {
        // A null error is reported with an empty toast message.
        sendLoginFailedAnalytics(loginInfo.type.value, error?.message ?: "")
    }

    public override fun onCleared() {
        super.onCleared()
        oauthManager.dispatcher.callbacks.removeListener(this, 1)
    }

    override fun onComplete(value: OauthResponse) {
        // A response with no JSON payload is ignored, and the screen receives no state.
        val json = value.json ?: return
        when (value.type) {
            1 -> {
                val jsonObject = JSONObject(json)
                // optString returns an empty string for a missing key. For example, the payload
                // {"openid":"x"} passes an empty accessToken and the openid "x" to loginByQQ.
                val accessToken = jsonObject.optString("access_token")
                val openid = jsonObject.optString("openid")
                loginByQQ(accessToken, openid)
            }
            2 -> {
                // A payload that fails to parse is logged and dropped, so the screen receives no
                // state.
                val wxAuthResult = try {
                    JsonUtil.gson.fromJson(json, WXAuthResult::class.java)
                } catch (e: Exception) {
                    Timber.d(e)
                    null
                }
                wxAuthResult ?: return
                onWXAuthResult(wxAuthResult)
            }
            else -> Unit
        }
    }

    override fun onCancel() {
        // A cancel and a failure both reach the screen as LoginFailedState. A cancel carries an
        // empty message, and so does a failure whose message is null.
        dispatchCallbackStatus(LoginFailedState(""))
    }

    override fun onFailed(message: String?) {
        dispatchCallbackStatus(LoginFailedState(message ?: ""))
    }

}
