/*
 * Join-room reply that carries only the entered room, with no pull URL or end result.
 */
package com.ixnetor.community.entity.net.room;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.entity.im.room.EnterRoomResult;

public class RespJoinRoomV1 extends BaseBean
{
    public EnterRoomResult room;
}
