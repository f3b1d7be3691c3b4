/*
 * Holds a title and an info list of GetterUser entries.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class RespRoomHongbaoDetail extends BaseBean {

    public List<GetterUser> info;
    public String title;

    public static class GetterUser {
        public int uid;
        public int level;
        public String face;
        public String nickname;
        /**
         * num is a String here, not a number, so arithmetic on it needs parsing first.
         */
        public String num;
    }
}
