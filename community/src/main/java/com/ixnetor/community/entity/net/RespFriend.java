/*
 * Carries a public list of friends, each a FriendsInfo made only of public fields.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class RespFriend extends BaseBean {
    public List<FriendsInfo> friends;

    /**
     * uid is held as a String here, and lev and level are separate int fields that the class never
     * relates.
     */
    public static class FriendsInfo {
        public String uid;
        public String nickname;
        public String face;
        public int    sex;
        public int    age;
        public String markname;
        public String constellation;
        public int    lev;
        public int    level;
    }
}
