package com.meta.box.core.home.appbar

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/** Reports when the app bar becomes fully expanded, fully collapsed, or sits in between. */
abstract class AppBarStateListener : AppBarLayout.OnOffsetChangedListener {

    enum class AppBarStateValue { EXPANDED, COLLAPSED, IDLE }

    private var currentState = AppBarStateValue.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> AppBarStateValue.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> AppBarStateValue.COLLAPSED
            else -> AppBarStateValue.IDLE
        }
        if (state != currentState) {
            currentState = state
            onStateChanged(appBarLayout, state)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateValue)
}
