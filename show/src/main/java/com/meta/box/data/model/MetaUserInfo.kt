/*
 * Holds a user's profile and account-binding flags as read from JSON by Gson; every field is
 * mutable and has a default, so an instance can be built empty and filled in later.
 */
package com.meta.box.data.model

import com.google.gson.annotations.SerializedName

/**
 * Several fields accept either of two JSON keys through SerializedName alternates, while Gson
 * writes only the first name when serializing; newUser defaults to -1 rather than 0.
 */
data class MetaUserInfo(
    @SerializedName("uuid", alternate = ["uuId"]) var uuid: String? = null,
    var account: String? = null,
    var age: Int = 0,
    @SerializedName("avatar", alternate = ["userIcon"]) var avatar: String? = null,
    var bindAccount: Boolean = false,
    @SerializedName("bindIdCard", alternate = ["isBindIdCard"]) var bindIdCard: Boolean = false,
    var bindPhone: Boolean = false,
    var bindQQ: Boolean = false,
    @SerializedName("bindWeChat", alternate = ["bindWinxin"]) var bindWeChat: Boolean = false,
    var birth: String? = null,
    @SerializedName("gender", alternate = ["userGender"]) var gender: Int = 0,
    var isGuest: Boolean = false,
    var metaNumber: String? = null,
    var signature: String? = null,
    @SerializedName("nickname", alternate = ["userName"]) var nickname: String? = null,
    var newUser: Int = -1,
    var sessionId: String? = null,
    var phoneNumber: String? = null
){
}
