package com.meta.box.ad.relive

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import com.meta.android.jerry.protocol.VideoType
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

    /** The relive video of the games' reward position (1001, their default) is a reward video, of any other a full-screen one. */
    @JvmStatic
    fun getAdType(pos: Int): Int = if (pos == 1001) VideoType.REWARD_VIDEO_AD else VideoType.FULL_VIDEO_AD

    /** A tap on a relive ad opens its deep link when an app takes it, else its landing page. */
    @JvmStatic
    fun handleAdClick(context: Context, info: ReliveAdConfigInfo) {
        for (link in listOf(info.deeplink, info.ldp)) {
            if (link.isBlank()) continue
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                return
            }
        }
    }
}
