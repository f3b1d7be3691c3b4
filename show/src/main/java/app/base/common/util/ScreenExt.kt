package app.base.common.util

import android.content.Context

/** The screen width in pixels. */
fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels
