/*
 * Reply holding the list of every viewer in a room.
 */
package com.ixnetor.community.entity.net.room;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.entity.im.room.RoomUser;

import java.util.List;

public class RespRoomAllViewer extends BaseBean
{
    public List<RoomUser> users;

}
