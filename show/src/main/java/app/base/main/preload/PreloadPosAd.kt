package app.base.main.preload

import com.meta.android.jerry.protocol.ad.IVideoAd

/** Keeps an ad a preloader received under its position in [preloader]. */
class PreloadPosAd(private val preloader: AdPreloader) : (Int, IVideoAd) -> Unit {

    override fun invoke(pos: Int, ad: IVideoAd) = preloader.put(pos, ad)
}
