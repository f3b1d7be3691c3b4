/*
 * Describes the game a friend is playing; name and icon are optional.
 */
package com.meta.box.biz.friend.internal.model

data class GameStatus(
    val gameId: String,
    val gameName: String? = null,
    val packageName: String,
    val gameIcon: String? = null,
    val mgsGameType: Int
)
