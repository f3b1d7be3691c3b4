/*
 * Holds a room's chat, voice, member and state data; parentRoomInfo nests another room, and
 * memberList and roomState stay reassignable.
 */
package com.meta.biz.mgs.data.model

data class MgsRoomInfo(
    val canRoomChat: Boolean,
    val canVoice: Boolean,
    var memberList: ArrayList<Member>?,
    val roomIdFromCp: String,
    val roomLimit: Int, // 房间人数限制
    val roomShowNum: String,
    var roomState: Int,
    val roomId: String,
    val roomChatId: String,
    val voiceId: String,
    val parentRoomInfo: MgsRoomInfo?,
    val roomName: String,
    val roomTags: List<String>?,
)
