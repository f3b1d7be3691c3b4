/*
 * Holds originRoomIdFromCp and targetRoomIdFromCp as one MgsCommonRequest data value.
 */
package com.meta.biz.mgs.data.model.request

data class MgsSwitchRoomRequest(
    val originRoomIdFromCp: String,
    val targetRoomIdFromCp: String
) : MgsCommonRequest()
