package com.meta.box.util.extension

import android.view.View

/** Click listener that takes one tap per default interval. */
fun View.singleClick(block: (View) -> Unit) {
    CoroutineUtils.setThrottledClickListener(this, 0L, block, 1)
}
