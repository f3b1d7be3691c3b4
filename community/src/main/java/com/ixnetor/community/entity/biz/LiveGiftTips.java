package com.ixnetor.community.entity.biz;

/**
 * How often the gift tip of the live room was shown, stored as JSON: when it was last shown
 * (time, ms), how many times (showNums) and the live it was last shown in (liveId, null until
 * set).
 */
public class LiveGiftTips {

    private long time;
    private int showNums;
    private String liveId;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getShowNums() {
        return showNums;
    }

    public void setShowNums(int showNums) {
        this.showNums = showNums;
    }

    public String getLiveId() {
        return liveId;
    }
}
