/*
 * A tag label whose colour strings are turned into colour ints, falling back to a given default.
 */
package com.meta.box.data.model.game

import android.graphics.Color

data class GameTag(
    val name: String = "",
    val bgColor: String = "",
    val frontColor: String = ""
) {
    fun getBgColor(defColor: Int): Int {
        // An empty bgColor, or one that parseColor rejects by throwing, yields defColor, while
        // "#FF0000" yields opaque red.
        return if (bgColor.isNotEmpty()) (kotlin.runCatching {
            Color.parseColor(bgColor)
        }.getOrNull()) ?: defColor else defColor
    }

    fun getFontColor(defColor: Int): Int {
        // Uses the same fallback rule for frontColor.
        return if (frontColor.isNotEmpty()) (kotlin.runCatching {
            Color.parseColor(frontColor)
        }.getOrNull()) ?: defColor else defColor
    }
}
