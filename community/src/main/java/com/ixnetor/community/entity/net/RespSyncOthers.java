/*
 * Wraps one OtherUser profile with counts, ids, a setId and a friendship flag.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class RespSyncOthers extends BaseBean {

    public OtherUser user;

    public static class OtherUser {
        public String nickname;
        public int    level;
        public int    age;
        public int    sex;
        public String constellation;//星座
        public int    diamond;
        public String face;
        public int    gold;
        public int    isfriend;
        public int    uid;
        public String setId;
        /**
         * showTime and onlineTime are plain ints with no unit fixed in this class.
         */
        public int    showTime;
        public int    onlineTime; //在线时长
        public int    roomId;     //房间Id
        /**
         * 升级经验对应的等级
         */
        public int lev;
        
        /**
         * Only the value 1 counts as a friend; 0, 2 or any other value gives false.
         */
        public boolean isFriend() {
            return isfriend == 1;
        }
    }
}
