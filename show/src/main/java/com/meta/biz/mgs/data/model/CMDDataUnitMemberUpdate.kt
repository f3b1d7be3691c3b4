/*
 * Carries a nullable MgsUpdateUser as its content payload.
 */
package com.meta.biz.mgs.data.model

data class CMDDataUnitMemberUpdate(
    val content: MgsUpdateUser?,
)
