package com.meta.box.biz.friend.internal.model

/**
 * Records a friend's last-played game; gameTime defaults to 0 yet accepts null.
 */
data class PlayTimeStatus(
    val gameId: String,
    val gameName: String? = null,
    val gameTime: Long? = 0L
)
