/*
 * Holds a friend's presence code plus optional last-played and current-game details; Gson also
 * reads them from lastPlayGame and playingGame.
 */
package com.meta.box.biz.friend.internal.model

import com.google.gson.annotations.SerializedName
data class FriendStatus(
    var status: Int = 0,
    @SerializedName("playTime", alternate = ["lastPlayGame"])
    val playTime: PlayTimeStatus? = null,
    @SerializedName("gameStatus", alternate = ["playingGame"])
    val gameStatus: GameStatus? = null
) {
    companion object {
        // 0 默认 1 正在玩游戏 2 在线 3 离线且最近玩过游戏 4 离线且最近未玩过游戏
        const val PLAYING_GAME = 1
        const val ONLINE = 2
        const val OFFLINE_PLAYED_GAME_IN_RECENTLY = 3
        const val OFFLINE_NOT_PLAY_GAME_IN_RECENTLY = 4
        /**
         * One month as 30 days of milliseconds: 60*60*24*30 = 2,592,000, times 1000L gives
         * 2,592,000,000, which fits only because the L makes it Long.
         */
        const val TIME_OFFLINE = 60 * 60 * 24 * 30 * 1000L // 1个月
    }
}
