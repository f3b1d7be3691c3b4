package app.base.main.function.ad.download

import app.base.main.preload.AdPreloader
import com.meta.android.jerry.protocol.ContextExtra
import com.meta.android.jerry.protocol.ad.IVideoAd
import com.meta.box.function.ad.download.DownloadAdController
import timber.log.Timber

/**
 * Told when the download ad's video was loaded: shows it over the controller's activity while the
 * game downloads.
 */
class PreloadCallback(private val controller: DownloadAdController) : (Int, String) -> Unit {

    override fun invoke(pos: Int, gamePkg: String) {
        val activity = controller.activityRef?.get() ?: return
        val ad = AdPreloader.take(pos) ?: return
        val extra = ContextExtra.Builder().setPos(pos).setGame(gamePkg).build()
        ad.showAd(activity, object : IVideoAd.VideoAdListener {
            override fun onShow(map: Map<String, String>) = Timber.d("download ad shown")
            override fun onShowReward() {}
            override fun onShowClose() = Timber.d("download ad closed")
            override fun onShowSkip() {}
            override fun onShowClick() {}
            override fun onShowError(errorMsg: String) = Timber.d("download ad not shown: %s", errorMsg)
        }, extra)
    }
}
