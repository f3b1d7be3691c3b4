package com.meta.box.function.main

/**
 * The main screen of this build. Like the nav graph's destinations, a bottom tab is listed here
 * once its screen is part of the build; MainTab.ALL names every tab of the program.
 */
class ShowMainViewModel : MainViewModel(BUILT_TABS) {

    companion object {
        /** Every tab of MainTab.ALL is built. */
        @JvmField
        val BUILT_TABS: List<MainTab> = listOf(MainTab.HOME, MainTab.COMMUNITY, MainTab.FRIEND, MainTab.MINE)
    }
}
