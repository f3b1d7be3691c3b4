package core.app.main.function.config

import com.meta.config.RemoteConfig

/** How the splash hands over to the main screen. */
object SplashConfig {

    /** Remote config: the bottom tab to open after the splash; 0 = none. */
    const val KEY_JUMP_TAB_ID = "control_splash_jump_tab_id"

    /** True unless the remote config names a bottom tab to open after the splash. */
    fun skipTabJump(): Boolean = jumpTabId() == 0

    fun jumpTabId(): Int = RemoteConfig.get(KEY_JUMP_TAB_ID, 0)
}
