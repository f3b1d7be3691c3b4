/*
 * Wraps a single roomIdFromCp string in an MgsCommonRequest data value.
 */
package com.meta.biz.mgs.data.model.request

data class MgsJoinRoomRequest(
    val roomIdFromCp: String
) : MgsCommonRequest()
