/*
 * Models one user search hit parsed by Gson, where uuid, name, avatar and metaNumber each also
 * accept an alternate JSON key.
 */
package com.meta.box.biz.friend.model

import com.google.gson.annotations.SerializedName

/**
 * displayMetaNumber, bothFriend and isSelf are vars that can be set after parsing, unlike the
 * other fields.
 */
data class FriendSearchResult(
    @SerializedName(value = "uuid", alternate = ["uid"]) val uuid: String,
    @SerializedName(value = "name", alternate = ["nickname"]) val name: String? = null,
    @SerializedName(
        value = "avatar",
        alternate = ["portrait"]
    ) val avatar: String? = null,  // 头像
    val gender: Int = 0,
    val gamePackageName: String? = null,
    @SerializedName(value = "metaNumber", alternate = ["userNumber"]) val metaNumber: String,
    var displayMetaNumber: CharSequence? = null,
    val lastPlayGameName: String? = null, //最近游戏名
    var bothFriend: Boolean, //双向好友
    var isSelf: Boolean = false //是否是自己
) {
}
