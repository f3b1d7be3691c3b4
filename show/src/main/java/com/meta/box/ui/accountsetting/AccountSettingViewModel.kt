/*
 * Links the account settings screen to third-party binding and unbinding. At construction it
 * registers itself as an OAuth callback listener and observes the interactor's account data for
 * its whole life; onCleared undoes both. Login goes through the handler chosen by id, and results
 * come back through onComplete, onFailed or onCancel. onComplete hands QQ or WeChat results to
 * coroutines that call the interactor, post a message to bindLiveData and record bind analytics.
 * The unbind methods only collect their flows and post any message.
 */
package com.meta.box.ui.accountsetting

import timber.log.Timber

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.analytics.Analytics
import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.function.oauth.OauthCallback
import com.meta.box.function.oauth.OauthManager
import com.meta.box.util.JsonUtil
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.WXAuthResult
import com.meta.box.data.model.auth.OauthResponse
import com.meta.box.util.SingleLiveData
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.json.JSONObject

class AccountSettingViewModel(
    private val accountInteractor: AccountInteractor,
    private val oauthManager: OauthManager
) : ViewModel(), OauthCallback {

    /**
     * All bind and unbind outcomes reach the UI here as one-shot messages. postValue lets
     * callbacks and coroutines deliver them from any thread.
     */
    private val _bindLiveData by lazy { SingleLiveData<String>() }
    val bindLiveData: LiveData<String> = _bindLiveData

    /**
     * Mirrors the interactor's account data, so the screen never observes the interactor directly.
     */
    private val _accountLiveData = MutableLiveData<MetaUserInfo>()
    val accountLivedata: MutableLiveData<MetaUserInfo>
        get() = _accountLiveData

    /**
     * A successful WeChat result with an empty auth code counts as a failure and posts errorMsg. A
     * result that is not succeeded, cancelled or error posts nothing.
     */
    private fun onWXAuthResult(result: WXAuthResult) {
        if (result.isSucceed) {
            if (result.authCode.isNotEmpty())
                wxBind(result)
            else _bindLiveData.postValue(result.errorMsg)
        } else if (result.isCancel) {
            _bindLiveData.postValue("取消绑定")
        } else if (result.isError) {
            _bindLiveData.postValue(result.errorMsg)
        }
    }

    /**
     * Kept in a field so onCleared can remove this exact instance. observeForever is not tied to a
     * lifecycle and would otherwise keep observing after the view model is cleared.
     */
    private val accountObserver = Observer<MetaUserInfo?> { userInfo ->
        _accountLiveData.postValue(userInfo)
    }

    init {
        // Pairs with the removeListener call in onCleared, which uses the same arguments.
        oauthManager.dispatcher.callbacks.addListener(this, 1)
        accountInteractor.accountLiveData.observeForever(accountObserver)
    }

    fun oauthByQQ(context: Context) {
        oauthManager.getHandler(1)?.login(context)
    }

    fun oauthByWechat() {
        oauthManager.getHandler(2)?.login(null)
    }

    /**
     * Only results with a non-null message post anything. A null message passes silently.
     */
    fun wxUnBind() = viewModelScope.launch {
        accountInteractor.wxUnBind().collect {
            it.message?.let { message ->
                _bindLiveData.postValue(message)
            }
        }
    }


    fun phoneUnBind() = viewModelScope.launch {
        accountInteractor.phoneUnBind().collect {
            it.message?.let { message ->
                _bindLiveData.postValue(message)
            }
        }
    }

    fun qqUnBind() = viewModelScope.launch {
        accountInteractor.qqUnBind().collect {
            it.message?.let { message ->
                _bindLiveData.postValue(message)
            }
        }
    }

    override fun onCancel() {
        _bindLiveData.postValue("取消绑定")
    }

    override fun onCleared() {
        super.onCleared()
        oauthManager.dispatcher.callbacks.removeListener(this, 1)
        accountInteractor.accountLiveData.removeObserver(accountObserver)
    }

    override fun onComplete(value: OauthResponse) {
        // A response without JSON is dropped, and no message is posted.
        val json = value.json ?: return
        // type 1 is a QQ result, type 2 a WeChat result
        when (value.type) {
            1 -> qqBind(json)
            2 -> {
                // WeChat JSON that cannot be parsed is logged and ignored, so the UI receives no
                // message.
                val wxau = try {
                    JsonUtil.gson.fromJson<WXAuthResult>(json, WXAuthResult::class.java)
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                } ?: return
                onWXAuthResult(wxau)
            }
        }
    }

    override fun onFailed(msg: String?) {
        _bindLiveData.postValue(msg)
    }

    private fun qqBind(data: String) = viewModelScope.launch {
        val oauthObj = JSONObject(data)
        // optString yields an empty string for a missing key, so absent fields still reach qqBind.
        val accessToken = oauthObj.optString("access_token")
        val openId = oauthObj.optString("openid")
        accountInteractor.qqBind(accessToken, openId).collect {
            val isSuccess = it.isSuccess
            // A success posts a fixed message and a failure posts the server's message. Either way
            // an analytics event is recorded with bindType "QQ".
            _bindLiveData.postValue(if (isSuccess) "绑定成功" else it.message)
            if (isSuccess) {
                Analytics.AnalyticsEventRecorder.newEvent(AnalyticsEvents.EVENT_BIND_SUCCESS).put("bindType", "QQ").send()
            } else {
                Analytics.AnalyticsEventRecorder.newEvent(AnalyticsEvents.EVENT_BIND_FAILED).put("bindType", "QQ").send()
            }
        }
    }

    private fun wxBind(result: WXAuthResult) = viewModelScope.launch {
        // Works like qqBind, but sends the WeChat auth code and tags analytics with "WX".
        accountInteractor.wxBind(result.authCode).collect {
            val isSuccess = it.isSuccess
            _bindLiveData.postValue(if (isSuccess) "绑定成功" else it.message)
            if (isSuccess) {
                Analytics.AnalyticsEventRecorder.newEvent(AnalyticsEvents.EVENT_BIND_SUCCESS).put("bindType", "WX").send()
            } else {
                Analytics.AnalyticsEventRecorder.newEvent(AnalyticsEvents.EVENT_BIND_FAILED).put("bindType", "WX").send()
            }
        }
    }

}
