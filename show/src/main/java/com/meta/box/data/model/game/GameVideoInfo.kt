/*
 * Describes one game video: its size, cover image, orientation and address.
 */
package com.meta.box.data.model.game

data class GameVideoInfo(
    val id: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
    val videoImageUrl: String? = null,
    val videoOrientation: String? = null,
    val videoUrl: String? = null,
) {
    /**
     * Case-sensitive match, so a null or lowercase orientation gives false.
     */
    fun isHor() = "LANDSCAPE" == videoOrientation
}
