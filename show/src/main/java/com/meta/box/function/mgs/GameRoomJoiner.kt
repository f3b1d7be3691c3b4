package com.meta.box.function.mgs

import androidx.fragment.app.Fragment
import com.meta.biz.mgs.data.model.MgsBriefRoomInfo
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.router.EventTracker

/**
 * Joins a shared game room from the app (a scanned room code): the room lives in the game, so the
 * game's page is opened, from which it is started; where the join came from ([source]) is
 * reported with the page's click.
 */
object GameRoomJoiner {
    @JvmStatic
    fun joinRoom(fragment: Fragment, packageName: String, gameId: String, room: MgsBriefRoomInfo, source: String, categoryId: Int) {
        val id = gameId.toLongOrNull() ?: return
        EventTracker.toGameDetail(fragment, id, ResIdBean().setCategoryID(categoryId).setGameId(gameId), packageName,
            params = mapOf("source" to source, "roomIdFromCp" to room.roomIdFromCp))
    }
}
