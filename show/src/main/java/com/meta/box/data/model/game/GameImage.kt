/*
 * A plain image record of id, url and pixel size, defaulting to empty or zero.
 */
package com.meta.box.data.model.game

data class GameImage(
    val id: String = "",
    val url: String = "",
    val height: Int = 0,
    val width: Int = 0
)
