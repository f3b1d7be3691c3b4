/*
 * Summarizes a room's name, tags, member counts and state, and implements Serializable so Java
 * serialization can write it.
 */
package com.meta.biz.mgs.data.model

import java.io.Serializable

data class MgsBriefRoomInfo(
    val memberCount: Int = 0,
    val roomIdFromCp: String?,
    val roomLimit: Int = 0,
    val roomName: String?,
    val roomShowNum: String?,
    var roomState: Int = 0,
    val roomTags: List<String>?,
): Serializable
