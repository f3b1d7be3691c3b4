/*
 * Room packet that carries a list of RoomUser entries.
 */
package com.ixnetor.community.entity.im.room;

import com.ixnetor.common.entity.RoomPacket;

import java.util.List;

public class GetAllOnlineMember extends RoomPacket {
    public List<RoomUser> users;
}
