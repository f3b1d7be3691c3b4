/*
 * Carries eventType; SHARE_EVENT_OPEN_CONTACT (2) is the only value named.
 */
package com.ixnetor.community.entity.eventbus;

public class ShareEvent {
    public final static int SHARE_EVENT_OPEN_CONTACT = 2;

    public ShareEvent(int type) {
        this.eventType = type;
    }

    public int eventType;
}
