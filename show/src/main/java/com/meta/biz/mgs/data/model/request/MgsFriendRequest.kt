/*
 * Wraps a single friendOpenId string in an MgsCommonRequest data value.
 */
package com.meta.biz.mgs.data.model.request

data class MgsFriendRequest(
    val friendOpenId: String
) : MgsCommonRequest()
