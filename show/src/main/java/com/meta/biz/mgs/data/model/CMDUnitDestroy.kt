/*
 * Carries a nullable MgsRoomDestroy as its content payload.
 */
package com.meta.biz.mgs.data.model

data class CMDUnitDestroy(
    val content: MgsRoomDestroy?,
)
