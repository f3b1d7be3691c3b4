/*
 * Room packet with a state value, for which STATE_RESUME (0) and STATE_PAUSE (1) are named.
 */
package com.ixnetor.community.entity.im.room;

import com.ixnetor.common.entity.RoomPacket;

public class LiveStateChange extends RoomPacket {
    public static final int STATE_RESUME = 0;
    public static final int STATE_PAUSE = 1;
    public int state;
}
