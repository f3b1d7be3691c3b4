/*
 * Room packet that carries the uid affected by the notice.
 */
package com.ixnetor.community.entity.im.room;

import com.ixnetor.common.entity.RoomPacket;

//停言或者解除停言通知
public class GagResult extends RoomPacket {
    public int uid;
}
