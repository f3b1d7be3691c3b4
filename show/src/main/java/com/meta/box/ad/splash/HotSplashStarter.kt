package com.meta.box.ad.splash

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import com.meta.box.ui.protocol.ProtocolHelper
import com.meta.box.ui.splash.HotSplashActivity
import com.meta.config.RemoteConfig

/**
 * Opens the warm-start splash (HotSplashActivity) when the app comes back to the front after it
 * was in the background longer than the splash ad interval, with the splash ad switched on; the
 * same settings as the cold start's splash ad.
 */
class HotSplashStarter : Application.ActivityLifecycleCallbacks {

    private var started = 0
    private var backgroundSince = -1L

    override fun onActivityStarted(activity: Activity) {
        val wasInBackground = started == 0 && backgroundSince >= 0
        started++
        if (!wasInBackground || activity is HotSplashActivity || ProtocolHelper.needShowProtocol()) return
        val away = SystemClock.elapsedRealtime() - backgroundSince
        if (away > RemoteConfig.get("control_toutiao_splash_ad_interval", 10) * 60000L
            && RemoteConfig.get("control_toutiao_splash_ad", false)
        ) {
            activity.startActivity(Intent(activity, HotSplashActivity::class.java))
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (started > 0 && --started == 0) {
            backgroundSince = SystemClock.elapsedRealtime()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
