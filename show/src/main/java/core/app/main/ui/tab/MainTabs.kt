package core.app.main.ui.tab

import com.meta.box.function.main.MainTab
import core.app.main.function.config.SplashConfig

object MainTabs {
    /** The tab the splash opens when the remote config names one; else the default tab. */
    @JvmField
    val jumpTab: MainTab = MainTab.tabsById[SplashConfig.jumpTabId()] ?: MainTab.DEFAULT_TAB
}
