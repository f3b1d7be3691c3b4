/*
 * Player identity and profile data; both ID fields stay reassignable, while profile fields may be
 * null.
 */
package com.meta.biz.mgs.data.model

data class MgsCpUserInfo(
    var openCode: String,                //玩家游戏唯一标识
    var openId: String,                  //玩家openid
    val avatar: String?,                 //头像
    val nickname: String?,               //昵称
    val gender: Int?                     //性别
)
