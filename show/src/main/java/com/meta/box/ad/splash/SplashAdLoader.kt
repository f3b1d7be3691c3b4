package com.meta.box.ad.splash

import android.app.Activity
import android.view.ViewGroup

/** What a splash ad tells its caller. */
interface SplashAdCallback {
    fun onShow()
    fun onShowClick()
    fun onShowClose()
    fun onShowError(code: Int, message: String)
    fun onShowSkip()
}

/**
 * Puts a splash ad into the given container. The ad SDKs are not part of this build (they get a
 * plain stand-in), so no ad is ever filled: the callback hears at once that none came.
 */
object SplashAdLoader {

    const val ERROR_NO_AD = -1

    @JvmStatic
    fun show(activity: Activity, container: ViewGroup, isHotSplash: Boolean, callback: SplashAdCallback) {
        callback.onShowError(ERROR_NO_AD, "no splash ad")
    }
}
