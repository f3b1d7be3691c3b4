// Plain stand-in for the ad layer's switch (the ad layer is issue 18's): the download page's ad is
// not joined to the game detail page yet, so its ads are closed.
package shared.base.app.feature.ad

object AdConfig {
    fun isAdOpen(): Boolean = false
}
