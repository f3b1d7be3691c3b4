package app.base.main.function.ad

import com.meta.config.RemoteConfig

/** Whether the download ad (the video shown while a game downloads) is switched on remotely. */
object AdGate {

    @JvmStatic
    fun isEnabled(): Boolean = RemoteConfig.get("control_download_ad", false)
}
