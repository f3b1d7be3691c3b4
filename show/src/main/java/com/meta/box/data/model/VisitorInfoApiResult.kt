/*
 * Carries a visitor login reply whose token, uuid and user info may each be null.
 */
package com.meta.box.data.model

data class VisitorInfoApiResult(
    val token: String? = null,
    val uuid: String? = null,
    val myInfo: MetaUserInfo? = null
)
