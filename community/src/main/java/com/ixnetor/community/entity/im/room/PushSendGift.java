/*
 * Room push for a sent gift. It carries the gift's md5, URL, id and GiftBean details, a lottery
 * value, the send type and count, and the sending and receiving users. Its UserEntity is a
 * different shape from RoomUser: uid is a String here, gag is a long, and it also carries xingzuo,
 * age and privilege.
 */
package com.ixnetor.community.entity.im.room;

import com.ixnetor.common.entity.Privilege;
import com.ixnetor.common.entity.RoomPacket;
import com.ixnetor.community.entity.hotdata.GiftBean;

public class PushSendGift extends RoomPacket {
    public String giftmd5;
    public String gifturl;
    public int gid;
    public GiftBean giftInfo;

    public long lottery;
    public int sendType;

    public UserEntity fromuser;
    public UserEntity touser;
    public int num;

    /**
     * Plain field bag for either side of the gift; nothing here checks or converts the values.
     */
    public static class UserEntity {

        public String uid;
        public String nickname;
        public String face;
        public String xingzuo;
        public int level;
        public int lev;
        public long gag;
        public int isnew;
        public int sex;
        public int age;
        public Privilege privilege;
    }
}
