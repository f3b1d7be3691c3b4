/*
 * Singleton that tracks an invite-code countdown as an absolute end time in milliseconds, set from
 * a minute count and queried for the remaining time.
 */
package com.ixnetor.community.helper;

public class InviteCodeDownCountHelper {

    private long startDownCountTime = 0;
    private long endDownCountTime = 0;
    private long currentTime = 0;

    private static InviteCodeDownCountHelper instance;

    private InviteCodeDownCountHelper() {

    }

    public synchronized static InviteCodeDownCountHelper instance() {
        if (instance == null) {
            instance = new InviteCodeDownCountHelper();
        }
        return instance;
    }

    public void setDownCountTime(int downCountTime) {
        startDownCountTime = System.currentTimeMillis();
        // Converts minutes to milliseconds; e.g. 5 gives an end 300000 ms after now.
        endDownCountTime = downCountTime* 60 * 1000 + startDownCountTime;
    }

    public long showDownCountTime() {
        currentTime = System.currentTimeMillis();
        // Returns the remaining milliseconds, or -1 once the end is reached or when no countdown
        // was set.
        return endDownCountTime > currentTime ? endDownCountTime - currentTime : -1;
    }

    public boolean isShowDownCountView() {

        return endDownCountTime - System.currentTimeMillis() > 0;
    }

    public void destroy() {
        startDownCountTime = 0;
        endDownCountTime = 0;
        currentTime = 0;
        // Clearing instance makes the next instance() call build a fresh helper; callers still
        // holding this object see zeros.
        instance = null;

    }

}
