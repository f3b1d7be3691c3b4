package com.meta.box.core.util

/**
 * The game a deep link opened the app for (0 when none): the link handler sets it, the home
 * screen reads it to offer that game.
 */
object DeepLinkHolder {
    @Volatile
    private var gameId: Long = 0L

    fun getGameId(): Long = gameId

    fun setGameId(id: Long) {
        gameId = id
    }
}
