package com.meta.box.ad.splash

import android.app.Activity
import android.view.ViewGroup
import com.meta.android.jerry.JerryApi
import com.meta.android.jerry.protocol.ad.ISplashAd

/** What a splash ad tells its caller. */
interface SplashAdCallback {
    fun onShow()
    fun onShowClick()
    fun onShowClose()
    fun onShowError(code: Int, message: String)
    fun onShowSkip()
}

/**
 * Puts a splash ad into the given container through the ad aggregator's splash manager; with no
 * ad the callback hears the error and the caller goes on.
 */
object SplashAdLoader {

    @JvmStatic
    fun show(activity: Activity, container: ViewGroup, isHotSplash: Boolean, callback: SplashAdCallback) {
        JerryApi.get().splashAdManager.show(activity, container, object : ISplashAd.SplashAdListener {
            override fun onShow() = callback.onShow()
            override fun onShowClick() = callback.onShowClick()
            override fun onShowError(errorCode: Int, errorMsg: String) = callback.onShowError(errorCode, errorMsg)
            override fun onShowClose() = callback.onShowClose()
            override fun onShowSkip() = callback.onShowSkip()
            override fun onShowTick(leftSeconds: Long) {}
        })
    }
}
