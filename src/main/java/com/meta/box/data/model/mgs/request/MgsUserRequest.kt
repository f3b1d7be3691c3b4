/*
 * An MgsCommonRequest that also carries the openId string it is built with.
 */
package com.meta.box.data.model.mgs.request

data class MgsUserRequest(
    val openId: String,
) : MgsCommonRequest()
