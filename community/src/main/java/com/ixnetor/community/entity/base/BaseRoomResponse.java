/*
 * Room reply packet that adds only a toString printing the inherited code and msg.
 */
package com.ixnetor.community.entity.base;

import com.ixnetor.common.entity.RoomPacket;

public class BaseRoomResponse extends RoomPacket {
    @Override
    public String toString() {
        return "BaseRoomResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
