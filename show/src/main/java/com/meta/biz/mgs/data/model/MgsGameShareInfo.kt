/*
 * Share payload describing the sharer, the game and the shared room, read through Gson.
 */
package com.meta.biz.mgs.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson also accepts the key fromUid for fromUuid and fromPortrait for fromAvatar; gameId defaults
 * to empty only when omitted in Kotlin.
 */
data class MgsGameShareInfo(
    @SerializedName(value = "fromUuid", alternate = ["fromUid"])
    //分享人的ID
    val fromUuid: String?,

    //游戏图标
    val gameIcon: String?,

    //游戏id
    val gameId: String = "",

    //游戏名字
    val gameName: String?,

    //安装游戏的包名
    val packageName: String?,

    //分享的房间id
    val roomIdFromCp: String?,

    //分享的房间人数
    val roomShowNum: String?,

    //分享人昵称
    val fromNickName: String?,

    //分享人头像
    @SerializedName(value = "fromAvatar", alternate = ["fromPortrait"])
    val fromAvatar: String?,


    )
