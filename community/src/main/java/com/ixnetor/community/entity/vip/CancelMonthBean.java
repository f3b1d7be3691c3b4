/*
 * Response with one failureTime value, exposed both as a public field and through a getter and
 * setter.
 */
package com.ixnetor.community.entity.vip;

import com.ixnetor.common.base.BaseBean;

public class CancelMonthBean extends BaseBean {
    public long failureTime;

    public long getFailureTime() {
        return failureTime;
    }

    public void setFailureTime(long failureTime) {
        this.failureTime = failureTime;
    }
}
