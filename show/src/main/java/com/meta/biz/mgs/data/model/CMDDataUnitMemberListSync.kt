/*
 * Pairs a message id with a nullable MgsUpdateMemberMessage content payload.
 */
package com.meta.biz.mgs.data.model

data class CMDDataUnitMemberListSync(
    val messageId: String,
    val content: MgsUpdateMemberMessage?,
)
