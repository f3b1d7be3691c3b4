package com.meta.rongyun.data.entity

import java.io.Serializable

/**
 * @param _id record id.
 * @param uuid 远端sdk uuid.
 * @param uuidOwner 该条记录所属聊天列表人的sdk uuid.
 * @param status 0陌生人   1好友.
 * @param name 信息别名.
 * @param remark app备注（非其他端、朋友端同步备注）
 * @param bothFriend 是否互为好友
 * @param gameId 游戏 id.
 * @param mgsGameType mgsGameType
 */
data class CommunityFriendEntity(
    var _id: Long = 0,
    val uuid: String = "",
    val uuidOwner: String = "",
    var status: Int = 0,
    var name: String = "",
    var avatar: String? = null,
    var remark: String? = null,
    val bothFriend: Boolean = true,
    var gameIcon: String? = null,
    var gameName: String? = null,
    var gameId: Long? = null,
    var mgsGameType: Int? = null,
    var packageName: String? = null,
    var memberCount: Int? = null,
    var roomIdFromCp: String? = null,
    var roomLimit: Int? = null,
    var roomName: String? = null,
    var roomShowNum: String? = null,
    var roomState: Int? = null,
    var roomTags: List<String>? = null
) : Serializable {

}
