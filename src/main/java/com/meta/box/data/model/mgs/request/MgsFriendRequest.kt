/*
 * An MgsCommonRequest that also carries one friendOpenId string.
 */
package com.meta.box.data.model.mgs.request

data class MgsFriendRequest(
    val friendOpenId: String
) : MgsCommonRequest()
