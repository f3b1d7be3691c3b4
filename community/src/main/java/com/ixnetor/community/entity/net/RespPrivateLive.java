/*
 * Wraps one Info with a room id, key, title, content, message id and user info.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.entity.im.BaseSingleMsg;

public class RespPrivateLive extends BaseBean {

    public Info info;

    public static class Info {
        public int roomId;
        public String content;
        public String msgid;
        public String roomKey;
        public String title;
        /**
         * userinfo reuses the type nested in BaseSingleMsg.
         */
        public BaseSingleMsg.UserinfoEntity userinfo;
    }
}
