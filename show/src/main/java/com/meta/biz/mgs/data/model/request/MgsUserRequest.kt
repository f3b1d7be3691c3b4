/*
 * Wraps a single openId string in an MgsCommonRequest data value.
 */
package com.meta.biz.mgs.data.model.request

data class MgsUserRequest(
    val openId: String
) : MgsCommonRequest()
