/*
 * Carries a type code; CHANGED (0) is the only named value.
 */
package com.ixnetor.community.entity.eventbus;

public class FriendApplicationEvent {
    public final static int CHANGED = 0;

    public FriendApplicationEvent(int type) {
        this.type = type;
    }

    public int type;
}
