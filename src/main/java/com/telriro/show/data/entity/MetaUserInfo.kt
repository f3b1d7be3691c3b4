/*
 * Holds one user's profile values, with a default for each property; birth, gender, nickname,
 * newUser and sessionId can be reassigned after construction.
 */
package com.telriro.show.data.entity

/**
 * Calling MetaUserInfo() with no arguments gives primaryId 1, newUser -1, age and gender 0, all
 * flags false and all strings null; equality and copy() cover every property.
 */
data class MetaUserInfo(
    val primaryId: Int = 1,
    val uuid: String? = null,
    val account: String? = null,
    val age: Int = 0,
    val avatar: String? = null,
    val bindAccount: Boolean = false,
    val bindIdCard: Boolean = false,
    val bindPhone: Boolean = false,
    val bindQQ: Boolean = false,
    val bindWeChat: Boolean = false,
    var birth: String? = null,
    var gender: Int = 0,
    val isGuest: Boolean = false,
    val metaNumber: String? = null,
    val signature: String? = null,
    var nickname: String? = null,
    var newUser: Int = -1,
    var sessionId: String? = null,
)
