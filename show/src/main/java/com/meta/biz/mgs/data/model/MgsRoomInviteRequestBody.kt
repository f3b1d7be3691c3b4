/*
 * Names a game, a room and a target user for an invite.
 */
package com.meta.biz.mgs.data.model

data class MgsRoomInviteRequestBody(
    val gameId: String,
    val roomIdFromCp: String,
    val targetUuid: String,
    val targetUid: String,
)
