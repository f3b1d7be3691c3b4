package com.meta.box.biz.friend.model

import com.meta.box.biz.friend.internal.model.FriendStatus

/**
 * A friend as the friend service gives them: id, shown name, avatar, the remark the user set,
 * where they are ([status]), and whether the friendship goes both ways.
 */
data class FriendInfo(
    val uuid: String,
    val name: String? = null,
    val avatar: String? = null,
    var remark: String? = null,
    var status: FriendStatus? = null,
    val gender: Int = 0,
    val metaNumber: String? = null,
    var bothFriend: Boolean = false
)
