package com.meta.box.ui.detail.inout

import androidx.viewpager2.widget.ViewPager2

/**
 * A page callback of the detail pages' vertical pager that also tells which way a swipe goes
 * ([onDirectionChange]: 1 towards the next page, -1 back) and how far it has come
 * ([onScrollPercentage]: 0 to 1 of a page).
 */
abstract class SimplePageChangeCallback : ViewPager2.OnPageChangeCallback() {
    private var selected = 0
    private var direction = 0
    private var pending = 0

    override fun onPageSelected(position: Int) {
        pending = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_IDLE) selected = pending
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positionOffset == 0F) return
        // towards the next page the pager stands on the selected page; back, on the one before it
        val next = position >= selected
        val newDirection = if (next) 1 else -1
        if (newDirection != direction) {
            direction = newDirection
            onDirectionChange(direction)
        }
        onScrollPercentage(if (next) positionOffset else 1 - positionOffset)
    }

    abstract fun onDirectionChange(direction: Int)

    abstract fun onScrollPercentage(percentage: Float)
}
