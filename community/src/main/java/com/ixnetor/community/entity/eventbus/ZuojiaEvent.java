/*
 * Carries evenType plus an optional untyped obj. The one-argument constructor leaves obj null, and
 * ZUOJIA_EQUIP_UPDATE (2) is the only named type.
 */
package com.ixnetor.community.entity.eventbus;

public class ZuojiaEvent {
    public final static int ZUOJIA_EQUIP_UPDATE = 2;
    public int evenType;
    public Object obj;

    public ZuojiaEvent(int evenType) {
        this.evenType = evenType;
    }

    public ZuojiaEvent(int evenType, Object obj) {
        this.evenType = evenType;
        this.obj = obj;
    }

}
