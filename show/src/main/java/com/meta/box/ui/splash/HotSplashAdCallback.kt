package com.meta.box.ui.splash

import com.meta.box.function.advertising.TTAdManager
import timber.log.Timber

/** The warm-start splash ad: counted when shown; once over or failed the splash closes. */
class HotSplashAdCallback(private val activity: HotSplashActivity) : com.meta.box.ad.splash.SplashAdCallback {

    override fun onShow() {
        val ttAdKV = TTAdManager.getKV().ttAdKV
        ttAdKV.kv.putLong("key_tt_a_d_last_time_stamp", System.currentTimeMillis())
        ttAdKV.kv.putInt("key_tt_a_d_today_showed_times", ttAdKV.getTodayShowedTimes() + 1)
    }

    override fun onShowClick() {}

    override fun onShowClose() {
        HotSplashActivity.navigateToMain(activity)
    }

    override fun onShowError(code: Int, message: String) {
        Timber.d("hot splash ad error %d: %s", code, message)
        HotSplashActivity.navigateToMain(activity)
    }

    override fun onShowSkip() {
        HotSplashActivity.navigateToMain(activity)
    }
}
