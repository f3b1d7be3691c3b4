/*
 * Carries eventType; EVENT_UPDATE_DIAMOND (600) and EVENT_UPDATE_ACCOUNT (603) are the two named
 * values.
 */
package com.ixnetor.community.entity.eventbus;

public class UpdateAccountEvent {
    public static final int EVENT_UPDATE_DIAMOND = 600;
    public static final int EVENT_UPDATE_ACCOUNT = 603;

    public UpdateAccountEvent(int type) {
        this.eventType = type;
    }

    public int eventType;
}
