/*
 * Describes one room; only the parent room id and the tag list may be null.
 */
package com.meta.biz.mgs.data.model

data class CpRoomInfo(
    val roomIdFromCp: String,
    val roomShowNum: String,
    val roomState: Int,
    val roomLimit: Int,
    val parentRoomIdFromCp: String?,
    val roomName: String,
    val roomTags: List<String>?
)
