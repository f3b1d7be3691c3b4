package com.meta.box.util

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meta.box.util.extension.CoroutineUtils

/** Gives the view this width and height (pixels or a LayoutParams constant). */
fun View.setLayoutSize(width: Int, height: Int) {
    val params = layoutParams ?: ViewGroup.LayoutParams(width, height)
    params.width = width
    params.height = height
    layoutParams = params
}

/** Item clicks of the adapter, at most one per [interval] ms. */
fun BaseQuickAdapter<*, *>.setOnIntervalItemClickListener(
    interval: Long = CoroutineUtils.DEFAULT_CLICK_INTERVAL,
    block: (BaseQuickAdapter<*, *>, View, Int) -> Unit
) = com.common.ext.ViewExtKt.setOnItemClickThrottled(this, interval, block, 0)
