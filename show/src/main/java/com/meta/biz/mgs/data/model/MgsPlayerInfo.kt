/*
 * Holds one player's profile as parsed by Gson, accepting alternate JSON keys for several fields,
 * and answers friend and gender checks by comparing its numeric codes with the companion
 * constants.
 */
package com.meta.biz.mgs.data.model

import com.google.gson.annotations.SerializedName

data class MgsPlayerInfo(
    @SerializedName(value = "avatar",alternate = ["portrait"])
    val avatar: String? = null,
    var birth: String?=null,
    var city: String?=null,
    var province:String?=null,
    @SerializedName(value = "friendRelation",alternate = ["relation"])
    val friendRelation:Int = 0,
    val gameDuration: Long = 0,
    var gender: Int = 0,
    var mask: Boolean = false,
    @SerializedName(value = "metaNumber", alternate = ["userNumber"])
    val metaNumber: String? = null,
    val nickname: String? = null,
    var openId: String? = null,
    val signature: String? = null,
    @SerializedName(value = "uuid", alternate =["uid"])
    val uuid: String? = null,
    val visitor: Boolean = false
) {
    companion object {
        const val NO_RELATION = 0
        const val APPLIED_FOR_FRIENDSHIP = 1
        const val BOTH_FRIEND = 2
        const val GENDER_BOY = 1
        const val GENDER_GIRL = 2
    }

    /**
     * True only for a non-visitor whose friendRelation is 0; a pending application (1) or a mutual
     * friendship (2) returns false.
     */
    fun canApplyForFriend(): Boolean {
        return friendRelation == NO_RELATION && !visitor
    }

    fun isFriend(): Boolean {
        return friendRelation == BOTH_FRIEND
    }

    fun playerIsBoy(): Boolean {
        return gender == GENDER_BOY
    }

    fun playerIsGirl(): Boolean {
        return gender == GENDER_GIRL
    }

}
