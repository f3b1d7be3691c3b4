package com.meta.box.function.oauth

import com.meta.box.data.model.auth.OauthResponse
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

/**
 * The QQ callback screen's sign-in listener: QQ's answer goes to the sign-ins' dispatcher as type 1
 * (the answer's JSON, with its access_token and openid), a failure or cancel as such; the screen
 * then closes.
 */
class QQLoginListener(private val activity: QQCallbackActivity) : IUiListener {

    override fun onComplete(response: Any?) {
        QQCallbackActivity.getOauthManager(activity).dispatcher.dispatchComplete(OauthResponse(1, response?.toString()))
        activity.finish()
    }

    override fun onError(error: UiError?) {
        QQCallbackActivity.getOauthManager(activity).dispatcher.dispatchFailed(1, error?.errorMessage)
        activity.finish()
    }

    override fun onCancel() {
        QQCallbackActivity.getOauthManager(activity).dispatcher.dispatchCancel(1)
        activity.finish()
    }
}
