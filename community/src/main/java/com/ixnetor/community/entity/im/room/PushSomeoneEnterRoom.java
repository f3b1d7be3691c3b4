/*
 * Room push for someone entering the room. It carries the entering user, a TipsMsg, a num count
 * and a second RoomUser in roomuser. The nested UserEntity holds the same kind of profile fields
 * plus enterTime, as a plain bag.
 */
package com.ixnetor.community.entity.im.room;

import com.ixnetor.common.entity.RoomPacket;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;

public class PushSomeoneEnterRoom extends RoomPacket {
    public RoomUser user;
    public TipsMsg tips;
    public int num;
    public RoomUser roomuser;

    /**
     * user prints through RoomUser.toString as nickname-uid-richPower; roomuser is not included.
     */
    @Override
    public String toString() {
        return "PushSomeoneEnterRoom{" +
                "user=" + user +
                ", tips=" + tips +
                ", num=" + num +
                ", code=" + code +
                '}';
    }

    public static class UserEntity {
        public String nickname;
        public String xingzuo;
        public String face;
        public int age;
        public int lev;
        public int level;
        public int uid;
        public int sex;
        public int gag;
        public long enterTime;
    }

}
