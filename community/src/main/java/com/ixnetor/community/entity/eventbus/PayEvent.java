/*
 * Carries a type code; the named values are 2 for PAY_EVENT_FINISH_PAY_WAY and 4 for
 * PAY_EVENT_FINISH_PHONE_PAY.
 */
package com.ixnetor.community.entity.eventbus;

/**
 * 关闭充值页、充值方式选择页的事件通知
 */
public class PayEvent {
    public final static int PAY_EVENT_FINISH_PAY_WAY = 2;
    public final static int PAY_EVENT_FINISH_PHONE_PAY = 4;

    public PayEvent(int type) {
        this.type = type;
    }

    public int type;
}
