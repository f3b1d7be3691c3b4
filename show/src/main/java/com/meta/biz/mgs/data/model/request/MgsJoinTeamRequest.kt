/*
 * Pairs roomIdFromCp with backRoomIdFromCp; generated equality compares only these two, not
 * inherited fields.
 */
package com.meta.biz.mgs.data.model.request

data class MgsJoinTeamRequest(
    val roomIdFromCp: String,
    val backRoomIdFromCp: String
) : MgsCommonRequest()
