/*
 * Bundles room, game and other-user uuid; Java serialization also needs MgsBriefRoomInfo to be
 * Serializable.
 */
package com.meta.box.data.model.im

import com.meta.biz.mgs.data.model.MgsBriefRoomInfo
import java.io.Serializable

data class MgsGameInviteEventInfo(
    val roomInfo: MgsBriefRoomInfo,
    val gameInfo: MgsInviteGameBriefInfo,
    val otherUuid: String // 房主或者邀请人的uuid
) : Serializable
