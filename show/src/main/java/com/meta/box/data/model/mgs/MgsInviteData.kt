/*
 * Immutable record of a game invite: the sender's profile, the target game, and the room and
 * message identifiers.
 */
package com.meta.box.data.model.mgs

data class MgsInviteData(
    val avatar: String,
    val fromUuid: String,
    val gameIcon: String,
    val gameId: Long,
    val gameName: String,
    val gender: Int,
    val inviteText: String,
    val nickname: String,
    val packageName: String,
    val roomIdFromCp: String,
    val rongMessageId: Int
)
