/*
 * Carries a nullable MgsRoomUpdateBean as its content payload.
 */
package com.meta.biz.mgs.data.model

data class CMDDataUnitInfoUpdate(
    val content: MgsRoomUpdateBean?,
)
