/*
 * Pairs a chat room id with a mutable join flag.
 */
package com.meta.box.data.model.im

data class MgsChatRoomInfo(
    var chatRoomId: String,
    var isJoin: Boolean
)
