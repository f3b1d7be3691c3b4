/*
 * Room push that carries the room id, uid, key, count, message id, diamond amount, nickname and
 * face.
 */
package com.ixnetor.community.entity.im.room;

import com.ixnetor.common.entity.RoomPacket;

public class PushHongbaoAvailable extends RoomPacket {


    public int roomid;
    public int uid;
    public String key;
    public int num;
    public String msgid;
    public int diamond;
    public String nickname;
    public String face;
}
