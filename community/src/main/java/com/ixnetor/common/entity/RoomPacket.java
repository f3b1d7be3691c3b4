/*
 * Carries a result code, a message and a source room id. setFromRoomId returns this, so calls can
 * be chained.
 */
package com.ixnetor.common.entity;

public class RoomPacket {
    public int code;
    public String msg;
    public int fromRoomId;

    public RoomPacket setFromRoomId(int fromRoomId) {
        this.fromRoomId = fromRoomId;
        return this;
    }

}
