package com.meta.box.function.oauth

import android.content.Context
import com.meta.box.data.model.auth.OauthResponse

/**
 * The third-party sign-ins (QQ = 1, WeChat = 2). A sign-in SDK registers its [OauthHandler] for its
 * type; the sign-in's answer goes through [dispatcher] to the callbacks registered for that type.
 * A type without a handler (its app or SDK is not installed) cannot start a sign-in.
 */
class OauthManager {

    private val handlers = HashMap<Int, OauthHandler>()

    val dispatcher = OauthDispatcher()

    fun register(type: Int, handler: OauthHandler) {
        handlers[type] = handler
    }

    fun getHandler(type: Int): OauthHandler? = handlers[type]

    /** Starts a sign-in of one type. */
    interface OauthHandler {
        fun login(context: Context?)
    }

    class OauthDispatcher {
        val callbacks = OauthCallbacks()

        fun dispatchComplete(response: OauthResponse) = callbacks.forType(response.type).forEach { it.onComplete(response) }

        fun dispatchCancel(type: Int) = callbacks.forType(type).forEach { it.onCancel() }

        fun dispatchFailed(type: Int, message: String?) = callbacks.forType(type).forEach { it.onFailed(message) }
    }

    /** The callbacks by sign-in type. */
    class OauthCallbacks {
        private val byType = HashMap<Int, LinkedHashSet<OauthCallback>>()

        @Synchronized
        fun addListener(callback: OauthCallback, type: Int) {
            byType.getOrPut(type) { LinkedHashSet() }.add(callback)
        }

        @Synchronized
        fun removeListener(callback: OauthCallback, type: Int) {
            byType[type]?.remove(callback)
        }

        @Synchronized
        fun forType(type: Int): List<OauthCallback> = byType[type]?.toList() ?: emptyList()
    }
}
