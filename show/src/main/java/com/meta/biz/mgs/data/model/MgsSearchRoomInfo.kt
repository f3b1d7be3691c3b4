/*
 * Describes a searched room; its is* flags compare roomState with the companion codes, and omitted
 * counts and state default to zero and preparing.
 */
package com.meta.biz.mgs.data.model

data class MgsSearchRoomInfo(
    val roomIdFromCp: String?,
    val roomShowNum: String?,
    val roomName: String?,
    /**
     * 房间状态 0 准备 1 正在游戏 2 结束
     */
    val roomState: Int = STATE_GAME_PREPARE,
    val memberCount: Int = 0,
    val roomLimit: Int = 0,
    val gameInfo: MgsGameInfoBean?,
) {

    val isGamePrepare: Boolean
        get() = roomState == STATE_GAME_PREPARE

    val isGameOver: Boolean
        get() = roomState == STATE_GAME_OVER

    val isGamePlaying: Boolean
        get() = roomState == STATE_GAME_PLAYING

    /**
     * True only when playing and full, e.g. memberCount 4 of roomLimit 4; the defaults 0 and 0
     * also count as full.
     */
    val isGameReady: Boolean
        get() = roomState == STATE_GAME_PLAYING && roomLimit == memberCount

    companion object {
        const val STATE_GAME_PREPARE = 0

        const val STATE_GAME_PLAYING = 1

        const val STATE_GAME_OVER = 2
    }
}
