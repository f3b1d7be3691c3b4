/*
 * Maps a FriendStatus to integer codes for invite use and for local use. Status 1 and status 2 map
 * directly, but the two methods swap them. Status 0 gives 3 only when there is a recent play time.
 * Every other case, including null, gives 4.
 */
package com.meta.box.biz.friend.internal.model;

public final class FriendStatusKt {
    public static final int toInviteStatus(FriendStatus friendStatus) {
        if (friendStatus == null) {
            return 4;
        }
        int status = friendStatus.getStatus();
        if (status != 0) {
            // Example: status 1 gives 1, status 2 gives 2, and status 5 gives 4.
            return status != 1 ? status != 2 ? 4 : 2 : 1;
        }
        // A status-0 friend with no play record is treated like an unknown status.
        if (friendStatus.getPlayTime() == null) {
            return 4;
        }
        // A null game time counts as 0, so the elapsed time equals the current epoch millis and
        // the result is 4.
        Long gameTime = friendStatus.getPlayTime().getGameTime();
        // 3 only if the last play time lies within the past 30 days
        if (System.currentTimeMillis() - (gameTime == null ? 0L : gameTime.longValue()) >= 2592000000L) {
            return 4;
        }
        return 3;
    }

    public static final int toLocalStatus(FriendStatus friendStatus) {
        if (friendStatus == null) {
            return 4;
        }
        int status = friendStatus.getStatus();
        if (status != 0) {
            // Unlike toInviteStatus, status 1 gives 2 here and status 2 gives 1.
            return status != 1 ? status != 2 ? 4 : 1 : 2;
        }
        if (friendStatus.getPlayTime() == null) {
            return 4;
        }
        Long gameTime = friendStatus.getPlayTime().getGameTime();
        // 3 only if the last play time lies within the past 30 days
        if (System.currentTimeMillis() - (gameTime == null ? 0L : gameTime.longValue()) >= 2592000000L) {
            return 4;
        }
        return 3;
    }
}
