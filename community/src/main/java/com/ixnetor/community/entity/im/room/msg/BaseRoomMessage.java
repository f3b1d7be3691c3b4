/*
 * Room message header extending RoomPacket that adds a numeric id and a type code; 1 and 12 are
 * the text and tips types.
 */
package com.ixnetor.community.entity.im.room.msg;

import com.ixnetor.common.entity.RoomPacket;

public class BaseRoomMessage extends RoomPacket
{
	public final static int TYPE_TEXT_MSG = 1;
	public final static int TYPE_TIPS_MSG = 12;
	public BaseRoomMessage()
	{
	}
	public int id;
	
	public int type;

	@Override
	public String toString()
	{
		return "BaseRoomMessage{" +
				"id=" + id +
				", type=" + type +
				'}';
	}
}
