/*
 * A staggered grid layout manager that reports it cannot scroll vertically or horizontally, so the
 * recycler view never scrolls.
 */
package com.meta.box.ui.search

import androidx.recyclerview.widget.StaggeredGridLayoutManager

class HistoryLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation) {

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
