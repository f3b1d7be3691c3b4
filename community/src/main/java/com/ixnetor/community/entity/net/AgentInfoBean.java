/*
 * Wraps a single nested User whose level is an Integer, so it can be null when absent.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class AgentInfoBean extends BaseBean {

    public User user;

    public static class User {
        public String uid;
        public String face;
        public String nickname;
        public Integer level;
    }
}
