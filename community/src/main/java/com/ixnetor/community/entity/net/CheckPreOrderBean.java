package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * The server's check of a call order the caller opened: whether the called user follows the
 * caller (follow, 1 when following).
 */
public class CheckPreOrderBean extends BaseBean {

    private int follow;

    public int getFollow() {
        return follow;
    }
}
