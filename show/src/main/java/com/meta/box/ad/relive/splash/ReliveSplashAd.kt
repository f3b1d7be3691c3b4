package com.meta.box.ad.relive.splash

import android.app.Activity
import android.view.ViewGroup
import app.ads.core.display.splash.listener.AdListener
import com.meta.box.ad.relive.model.ReliveAdConfigInfo

/** The relive ad as a splash: its open image over the container, with a skip countdown. */
class ReliveSplashAd(
    private val activity: Activity,
    private val info: ReliveAdConfigInfo,
    private val listener: ReliveAdListener
) : AdListener.Callback {

    interface ReliveAdListener {
        fun onAdShow()
        fun onAdClicked()
        fun onAdShowError(code: Int, message: String)
        fun onAdSkip()
        fun onAdTimeOver()
    }

    fun show(container: ViewGroup) {
        container.removeAllViews()
        container.addView(SplashAdView(activity, info.materialOpenImgUrl, this))
    }

    override fun onAdShow() {
        info.curShowTimes++
        listener.onAdShow()
    }

    override fun onAdShowError(code: Int, message: String) = listener.onAdShowError(code, message)
    override fun onAdClicked() = listener.onAdClicked()
    override fun onAdSkip() = listener.onAdSkip()
    override fun onAdTimeOver() = listener.onAdTimeOver()
}
