/*
 * Carries roomIdFromCp, roomLimit, roomName and roomTags together as one MgsCommonRequest data
 * value.
 */
package com.meta.biz.mgs.data.model.request

data class MgsCreateRoomRequest(
    val roomIdFromCp: String,
    val roomLimit: Int,
    val roomName: String,
    val roomTags: List<String>
) : MgsCommonRequest()
