/*
 * Room push that carries the uid that left and a num count.
 */
package com.ixnetor.community.entity.im.room;

import com.ixnetor.common.entity.RoomPacket;

public class PushSomeOneExitRoom extends RoomPacket {
    public int uid;
    public int num;


    /**
     * Prints only uid, so num is left out of logs.
     */
    @Override
    public String toString() {
        return "PushSomeOneExitRoom{" +
                "uid=" + uid +
                '}';
    }
}
