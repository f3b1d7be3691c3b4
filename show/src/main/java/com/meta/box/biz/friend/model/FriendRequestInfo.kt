/*
 * Models one friend request that Gson fills from JSON; id, name and avatar also accept an
 * alternate key name.
 */
package com.meta.box.biz.friend.model

import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers must supply uuid; status is the only mutable field.
 */
data class FriendRequestInfo(
    @SerializedName(value = "uuid", alternate = ["uid"]) val uuid: String,
    @SerializedName(value = "name", alternate = ["nickname"]) val name: String? = null,
    @SerializedName(value = "avatar", alternate = ["portrait"]) val avatar: String? = null,
    val gamePackageName: String? = null,
    val reason: String? = null,
    var status: Int = 0
) {
}
