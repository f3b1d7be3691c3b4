/*
 * Reports a recent-conversation change through type, from RECENT_ADDED 0 to FRIEND_REFRESH 3,
 * along with the affected recentType and targetId. The one-argument constructor leaves recentType
 * at 0 and targetId null, so receivers cannot rely on those two fields then.
 */
package com.ixnetor.community.entity.eventbus;

public class RecentEvent {
    public static final int RECENT_ADDED = 0;
    public static final int RECENT_UPDATE = 1;
    public static final int RECENT_DELETED = 2;
    public static final int FRIEND_REFRESH = 3;

    public int type;
    public int recentType;
    public String targetId;

    public RecentEvent(int type, int recentType, String targetId) {
        this.type = type;
        this.recentType = recentType;
        this.targetId = targetId;
    }

    public RecentEvent(int type) {
        this.type = type;
    }

}
