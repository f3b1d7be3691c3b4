package com.meta.box.ad.relive

import android.app.Activity
import android.view.ViewGroup
import com.meta.box.ad.relive.model.ReliveAdConfigInfo
import com.meta.box.ad.relive.splash.ReliveSplashAd

/**
 * The relive ads: the app's own fallback ads shown where a network ad failed. An ad is available
 * while it has shows left and has not expired. The relive configs come from the ad server's
 * config request, which this tree does not hold, so none is kept here and none is available.
 */
object ReliveAdHelper {

    private val configs = mutableListOf<ReliveAdConfigInfo>()

    @JvmStatic
    fun currentInfo(): ReliveAdConfigInfo? = configs.firstOrNull {
        it.curShowTimes < it.showNum && (it.expirationTimeLong == 0L || it.expirationTimeLong > System.currentTimeMillis())
    }

    @JvmStatic
    fun isAvailable(pos: Int): Boolean = currentInfo() != null

    @JvmStatic
    fun show(activity: Activity, container: ViewGroup, pos: Int, info: ReliveAdConfigInfo, listener: ReliveSplashAd.ReliveAdListener) {
        ReliveSplashAd(activity, info, listener).show(container)
    }
}
