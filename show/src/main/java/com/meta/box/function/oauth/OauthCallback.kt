package com.meta.box.function.oauth

import com.meta.box.data.model.auth.OauthResponse

/** Told how a third-party sign-in (QQ = 1, WeChat = 2) ended. */
interface OauthCallback {
    fun onComplete(value: OauthResponse)
    fun onCancel()
    fun onFailed(message: String?)
}
