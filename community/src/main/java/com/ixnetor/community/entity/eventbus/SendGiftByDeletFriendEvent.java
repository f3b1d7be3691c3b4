/*
 * Carries one uid string, stored as mUid.
 */
package com.ixnetor.community.entity.eventbus;

public class SendGiftByDeletFriendEvent {
    public String mUid;

    public SendGiftByDeletFriendEvent(String mUid) {
        this.mUid = mUid;
    }
}
