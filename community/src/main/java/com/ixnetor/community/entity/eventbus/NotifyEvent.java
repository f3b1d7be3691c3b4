/*
 * Pairs a notice type code (IXNETOR_GF 0, IXNETOR_NOTIFY 1, YABO_HONGBAO 3) with an untyped data
 * object that receivers must cast according to type.
 */
package com.ixnetor.community.entity.eventbus;

public class NotifyEvent {
    public static final int IXNETOR_GF = 0;
    public static final int IXNETOR_NOTIFY = 1;
    public static final int YABO_HONGBAO = 3;
    public int type;
    public Object data;


    public NotifyEvent(int type,Object data) {
        this.type = type;
        this.data = data;
    }
}
