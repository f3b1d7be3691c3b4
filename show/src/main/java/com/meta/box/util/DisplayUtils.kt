package com.meta.box.util

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

/** The screen's size in pixels. */
object DisplayUtils {

    /** The whole screen (width, height), system bars included; null when the display is not known. */
    fun getScreenSize(context: Context): IntArray? {
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return null
        val size = Point()
        @Suppress("DEPRECATION")
        manager.defaultDisplay.getRealSize(size)
        return intArrayOf(size.x, size.y)
    }

    fun getWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
