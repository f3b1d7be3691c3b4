/*
 * Carries optional, mutable profile fields; gender starts at 1 when the caller does not supply
 * one.
 */
package com.telriro.show.data.entity

data class RequestUserInfo(
    var avatar: String? = null,
    var birth: String? = null,
    var gender: Int = 1,
    var nickname: String? = null
)
