/*
 * Invite request payload carrying game, message, room and target-user identifiers.
 */
package com.meta.box.data.model.mgs

data class MgsRoomInviteRequestBody(
    val gameId: String,
    val rongMessageId: Int,
    val roomIdFromCp: String,
    val targetUuid: String
)
