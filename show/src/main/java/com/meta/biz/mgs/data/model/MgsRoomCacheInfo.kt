/*
 * Carries game room join details as a Serializable record; only mgsCpRead has a default, which is
 * false.
 */
package com.meta.biz.mgs.data.model

import java.io.Serializable

data class MgsRoomCacheInfo(
    var joinMode: Int,
    var mgsCpRead: Boolean = false,
    var gamePackageName: String,
    var gameId:String,
    var roomInfo: MgsBriefRoomInfo?,
    var source: String?,
    var inviteOpenId: String?,
) : Serializable {

}
