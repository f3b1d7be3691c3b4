// The ad layer's switch as the game detail page asks for it: the download ad's remote switch
// (app.base.main.function.ad.AdGate, off unless the remote config turns it on).
package shared.base.app.feature.ad

import app.base.main.function.ad.AdGate

object AdConfig {
    fun isAdOpen(): Boolean = AdGate.isEnabled()
}
