/*
 * Holds a video's id, url, cover and size; every field has a default, so it can be built with no
 * arguments.
 */
package com.meta.box.data.model.recommend

data class GameVideo(
    val id: String = "",
    val url: String = "",
    val cover: String = "",
    val height: Int = 0,
    val width: Int = 0,
)
