/*
 * Friend-request or acceptance push payload: message content plus a nested profile of the other
 * user. Beyond identity data, the profile carries level, room, friendship state, diamond and gold
 * balances, and timing fields.
 */
package com.ixnetor.community.entity.im.msgpush;

import com.ixnetor.community.entity.base.BaseImBean;

public class AddFriendOrAcceptRequestBean extends BaseImBean {

    public String	content;
    public UserinfoEntity userinfo;

    public static class UserinfoEntity {
        public String	uid;
        public String	nickname;
        public String	face;
        public int	level;
        public int	lev;
        public int	sex;
        public int	age;
        public int roomId;
        public int           isfriend;//取值friendState
        public String constellation;

        public double diamond;
        public int gold;
        public String	setId;
        public int showTime;
        public int				onlineTime;//表单 时间
    }

}
