package com.meta.box.data.model.game

data class GameImageInfo(
    val url: String? = null,
    val width: Int = 0,
    val height: Int = 0
) {
    /**
     * Square images, including an unknown 0 by 0 size, count as horizontal.
     */
    fun isHor(): Boolean {
        return width >= height
    }
}
