/*
 * Holds a played game's display fields plus its load progress, duration and highlight flag; every
 * field has a default, so it can be built empty.
 */
package com.meta.box.data.model

data class MyPlayedGame(
    val gameId: Long = 0,
    var name: String? = null,
    var iconUrl: String? = null,
    var packageName: String? = null,
    var cdnUrl: String? = "",
    val reqId: String = "",
    val hasRec: Int = 0,
    val isRecommend: Boolean = false,
    var loadPercent: Float = 0f,
    var duration: Long = 0L,
    var isHighLight: Boolean = false
)
