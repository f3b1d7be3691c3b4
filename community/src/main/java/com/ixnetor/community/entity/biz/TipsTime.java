package com.ixnetor.community.entity.biz;

/**
 * How often a tip was shown, stored as JSON: the day it was last counted (time, ms), how many
 * times that day (num) and how many times it was shown in all (showNums).
 */
public class TipsTime {

    private long time;
    private int num;
    private int showNums;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getShowNums() {
        return showNums;
    }

    public void setShowNums(int showNums) {
        this.showNums = showNums;
    }
}
