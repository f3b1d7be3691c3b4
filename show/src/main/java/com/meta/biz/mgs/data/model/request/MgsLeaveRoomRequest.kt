/*
 * Wraps one roomIdFromCp string; copy() can reuse it with another id.
 */
package com.meta.biz.mgs.data.model.request

data class MgsLeaveRoomRequest(
    val roomIdFromCp: String
) : MgsCommonRequest()
