/*
 * Room push that carries a uid, a live value and a stream URL.
 */
package com.ixnetor.community.entity.im.room;

import com.ixnetor.common.entity.RoomPacket;

public class PushRecommendStateChange extends RoomPacket {
    public int uid;
    public int live;
    public String streamUrl;//流地址
}
