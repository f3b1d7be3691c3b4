package com.meta.box.ui.splash

import com.meta.box.function.advertising.TTAdManager
import timber.log.Timber

/** Counts a shown splash ad and goes on to the main screen once the ad is over or failed. */
class SplashAdCallback(private val fragment: SplashFragment) : com.meta.box.ad.splash.SplashAdCallback {

    override fun onShow() {
        val ttAdKV = TTAdManager.getKV().ttAdKV
        ttAdKV.kv.putLong("key_tt_a_d_last_time_stamp", System.currentTimeMillis())
        ttAdKV.kv.putInt("key_tt_a_d_today_showed_times", ttAdKV.getTodayShowedTimes() + 1)
    }

    override fun onShowClick() {}

    override fun onShowClose() {
        fragment.navigateToMainOnce()
    }

    override fun onShowError(code: Int, message: String) {
        Timber.d("splash ad error %d: %s", code, message)
        fragment.navigateToMainOnce()
    }

    override fun onShowSkip() {
        fragment.navigateToMainOnce()
    }
}
