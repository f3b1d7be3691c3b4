/*
 * Groups an optional token, uuid and user info, each null when left out.
 */
package com.telriro.show.data.entity

data class VisitorInfo(
    val token : String? = null,
    val uuid : String? = null,
    val myInfo : MetaUserInfo? = null
)
