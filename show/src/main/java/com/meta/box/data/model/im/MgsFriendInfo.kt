/*
 * Wraps a friend with invite state, defaulting to time 0, unclicked.
 */
package com.meta.box.data.model.im

import com.meta.box.biz.friend.model.FriendInfo

data class MgsFriendInfo(
    val friendInfo: FriendInfo,
    var lastInviteTime: Long = 0L,
    var clickedInvited: Boolean = false
)
