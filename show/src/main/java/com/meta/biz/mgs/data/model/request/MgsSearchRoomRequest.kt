/*
 * Carries roomShowNum as a String inside an MgsCommonRequest data value.
 */
package com.meta.biz.mgs.data.model.request

data class MgsSearchRoomRequest(
    val roomShowNum: String
) : MgsCommonRequest()
