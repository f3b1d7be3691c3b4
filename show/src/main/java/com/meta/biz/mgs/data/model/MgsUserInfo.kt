/*
 * Holds a user's identifiers, which are required, and an optional profile.
 */
package com.meta.biz.mgs.data.model

import com.google.gson.annotations.SerializedName

/**
 * When parsing, Gson also accepts "uid" for uuid and "portrait" for avatar.
 */
data class MgsUserInfo(
    var openCode: String, var openId: String, @SerializedName(
        value = "uuid", alternate = ["uid"]
    ) var uuid: String,
    @SerializedName(
        value = "avatar", alternate = ["portrait"]
    ) val avatar: String?,
    val nickname: String?,
    val gender: Int?
)
