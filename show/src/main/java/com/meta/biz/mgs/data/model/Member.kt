/*
 * Models a room member whose fields Gson fills from JSON.
 */
package com.meta.biz.mgs.data.model

import com.google.gson.annotations.SerializedName

data class Member(
    @SerializedName(alternate = ["portrait"], value = "avatar")
    val avatar: String,
    val nickname: String,
    val openId: String,
    val voiceUid: Int,
    var relation: String = "0",
    @SerializedName(value = "uuid", alternate = ["uid"])
    val uuid: String,
    val gender: Int
)
