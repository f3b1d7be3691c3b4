/*
 * Immutable OAuth login result whose fields all have defaults, so it can be built empty.
 */
package com.meta.box.data.model.auth

import com.meta.box.data.model.MetaUserInfo

data class OauthLoginInfo(
    val firstBinding: Boolean = false,
    val token: String? = null,
    val uuid: String? = null,
    val myInfo: MetaUserInfo? = null
)
