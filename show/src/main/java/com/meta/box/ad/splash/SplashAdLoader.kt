package com.meta.box.ad.splash

import android.app.Activity
import android.view.ViewGroup

/** What a splash ad tells its caller. */
interface SplashAdListener {
    fun onAdShow()
    fun onAdClick()
    fun onAdClose()
    fun onAdFailed(message: String?)
}

/**
 * Puts a splash ad into the given container. The ad SDKs are not part of this build (they get a
 * plain stand-in), so no ad is ever filled: the listener hears at once that none came.
 */
object SplashAdLoader {

    @JvmStatic
    fun show(activity: Activity, container: ViewGroup, isHotSplash: Boolean, listener: SplashAdListener) {
        listener.onAdFailed("no splash ad")
    }
}
