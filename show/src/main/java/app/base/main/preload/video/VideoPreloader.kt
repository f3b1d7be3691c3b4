package app.base.main.preload.video

import android.app.Activity
import com.meta.android.jerry.protocol.ad.IVideoAd
import timber.log.Timber

/**
 * Load listener of a video ad asked for ahead of its show: the first ready ad received is kept
 * under [pos] ([keep]) and [onLoaded] hears the position; with none, nothing is kept.
 */
class VideoPreloader(
    val activity: Activity,
    val pos: Int,
    val gamePkg: String,
    private val onLoaded: (pos: Int, gamePkg: String) -> Unit,
    private val keep: (Int, IVideoAd) -> Unit
) : IVideoAd.IVideoAdLoadListener {

    override fun onAdReceived(ads: List<IVideoAd>) {
        val ad = ads.firstOrNull { it.isAdReady } ?: return onAdLoadFailed("no ready ad")
        keep(pos, ad)
        onLoaded(pos, gamePkg)
    }

    override fun onAdLoadFailed(error: String) {
        Timber.d("video ad of pos %d not loaded: %s", pos, error)
    }

    companion object {
        /** Set once a video ad was asked for, so it is asked for only once. */
        @JvmStatic
        var loaded = false
    }
}
