package com.meta.box.ad

import android.app.Activity
import android.view.ViewGroup
import com.meta.android.jerry.JerryApi
import com.meta.android.jerry.protocol.ContextExtra
import com.meta.android.jerry.protocol.ad.IMultiSplashAd
import com.meta.box.ad.splash.SplashAdCallback

/**
 * Shows the splash ad of an ad position (the splash before a game) through the aggregator's
 * multi-splash manager; with no ad the callback hears the error and the caller goes on.
 */
object SplashAdManager {

    @JvmStatic
    fun show(pos: Int, activity: Activity, container: ViewGroup, callback: SplashAdCallback, loadTimeout: Long) {
        val extra = ContextExtra.Builder().setPos(pos).build()
        JerryApi.get().multiSplashAdManager.show(pos, activity, container, object : IMultiSplashAd.IMultiSplashAdListener {
            override fun onShow(extraInfo: Map<String, String>?) = callback.onShow()
            override fun onShowError(errorCode: Int, msg: String?) = callback.onShowError(errorCode, msg ?: "")
            override fun onShowClose() = callback.onShowClose()
            override fun onShowClick() = callback.onShowClick()
            override fun onShowSkip() = callback.onShowSkip()
        }, extra, loadTimeout)
    }
}
