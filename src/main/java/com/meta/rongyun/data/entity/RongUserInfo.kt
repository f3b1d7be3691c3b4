/*
 * Holds a user's gender, nickname, avatar and uuid, all nullable and mutable.
 */
package com.meta.rongyun.data.entity

data class RongUserInfo(
    var gender: String? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var uuid: String? = null
)
