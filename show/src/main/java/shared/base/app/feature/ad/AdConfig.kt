// The ad layer's switch as the game detail page asks for it: the download ad's remote switch
// (app.base.main.function.ad.AdGate, off unless the remote config turns it on).
package shared.base.app.feature.ad

import app.base.main.function.ad.AdGate
import com.meta.config.RemoteConfig

object AdConfig {
    fun isAdOpen(): Boolean = AdGate.isEnabled()

    /** Whether a game the user has ad-free gets its "no ads" notice when it downloads. */
    fun isAdFreeToastOpen(): Boolean = RemoteConfig.get("control_ad_free_toast", false)
}
