/*
 * Room push that carries the gagged uid, the nickname and the gag end time.
 */
package com.ixnetor.community.entity.im.room;

import com.ixnetor.common.entity.RoomPacket;

public class PushSomeoneBeGag extends RoomPacket {
    public long uid;
    public String nickname;
    public long gagEndTime;
}
