/*
 * Reports a friend change through type, using one of six codes from FRIEND_ADDED (0) through
 * FRIEND_CONFIG_UPDATED (5). The constructor stores any int unchecked.
 */
package com.ixnetor.community.entity.eventbus;

public class FriendEvent {
    public static final int FRIEND_ADDED = 0;
    public static final int FRIEND_UPDATED = 1;
    public static final int FRIEND_DELETED = 2;
    public static final int FRIEND_BLACK_LIST = 3;
    public static final int FRIEND_BLACK_LIST_BACK = 4;
    public static final int FRIEND_CONFIG_UPDATED = 5;

    public FriendEvent(int type) {
        this.type = type;
    }

    public int type;
}
