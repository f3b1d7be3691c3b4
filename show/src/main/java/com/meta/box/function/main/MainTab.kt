package com.meta.box.function.main

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import analytics.core.event.model.AnalyticsEvent
import com.telriro.show.R

/**
 * One bottom tab of the main screen. Its screen is named by class, the way a nav destination
 * names its fragment, and built when the tab is first selected.
 */
class MainTab(
    @JvmField val itemId: Int,
    @JvmField @StringRes val titleRes: Int,
    @JvmField @DrawableRes val iconRes: Int,
    @JvmField val fragmentClassName: String,
    @JvmField val event: AnalyticsEvent? = null
) {

    val fragmentFactory: () -> Fragment = {
        FragmentFactory.loadFragmentClass(MainTab::class.java.classLoader!!, fragmentClassName)
            .getConstructor().newInstance()
    }

    companion object {
        @JvmField
        val HOME = MainTab(1, R.string.main_tab_home, R.drawable.selector_main_tab_home, "com.meta.box.ui.home.HomeFragment")

        @JvmField
        val COMMUNITY = MainTab(2, R.string.main_tab_community, R.drawable.selector_main_tab_community, "com.meta.box.ui.community.CommunityTabFragment")

        @JvmField
        val FRIEND = MainTab(3, R.string.main_tab_friend, R.drawable.selector_main_tab_friend, "com.meta.box.ui.im.FriendTabFragment")

        @JvmField
        val MINE = MainTab(4, R.string.main_tab_mine, R.drawable.selector_main_tab_mine, "com.meta.box.ui.mine.MineFragment")

        /** The tab a first launch opens. */
        @JvmField
        val DEFAULT_TAB = HOME

        @JvmField
        val ALL = listOf(HOME, COMMUNITY, FRIEND, MINE)

        @JvmField
        val tabsById: Map<Int, MainTab> = ALL.associateBy { it.itemId }
    }
}
