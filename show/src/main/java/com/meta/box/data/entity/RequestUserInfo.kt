/*
 * Mutable user profile fields, where gender defaults to 1 and the rest to null.
 */
package com.meta.box.data.entity

data class RequestUserInfo(
    var avatar: String? = null,
    var birth: String? = null,
    var gender: Int = 1,
    var nickname: String? = null
)
