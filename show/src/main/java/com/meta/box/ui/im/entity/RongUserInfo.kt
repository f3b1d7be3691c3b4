/*
 * Holds a user's gender, nickname, avatar and uuid, each nullable.
 */
package com.meta.box.ui.im.entity

data class RongUserInfo(
    var gender: String? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var uuid: String? = null
)
