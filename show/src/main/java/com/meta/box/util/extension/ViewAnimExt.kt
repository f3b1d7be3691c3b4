package com.meta.box.util.extension

import android.view.View

/** Shows or hides (GONE) the view, fading it when [animate]. */
fun View.setVisibleAnimated(visible: Boolean, animate: Boolean) {
    animate().cancel()
    if (!animate) {
        alpha = 1f
        visibility = if (visible) View.VISIBLE else View.GONE
        return
    }
    if (visible) {
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(200L).withEndAction(null)
    } else {
        animate().alpha(0f).setDuration(200L).withEndAction {
            visibility = View.GONE
            alpha = 1f
        }
    }
}
