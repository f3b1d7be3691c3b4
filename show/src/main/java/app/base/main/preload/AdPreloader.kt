package app.base.main.preload

import com.meta.android.jerry.protocol.ad.IVideoAd
import java.util.concurrent.ConcurrentHashMap

/** The video ads loaded ahead of their show, one per ad position, until taken. */
object AdPreloader {

    private val ads = ConcurrentHashMap<Int, IVideoAd>()

    fun put(pos: Int, ad: IVideoAd) {
        ads[pos] = ad
    }

    /** The ad loaded for [pos], removed from the store; null when none is loaded. */
    fun take(pos: Int): IVideoAd? = ads.remove(pos)
}
