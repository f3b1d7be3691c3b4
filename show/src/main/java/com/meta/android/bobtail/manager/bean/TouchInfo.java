package com.meta.android.bobtail.manager.bean;

/**
 * Where and when the last tap on an ad view went down and up (screen and view coordinates, wall
 * clock ms), handed on with the click (written from {@code EndingPageView}, which records it).
 */
public class TouchInfo {
    private int downRawX, downRawY, downX, downY, upRawX, upRawY, upX, upY;
    private long downTime, upTime;

    public void setDownRawX(int downRawX) {
        this.downRawX = downRawX;
    }

    public void setDownRawY(int downRawY) {
        this.downRawY = downRawY;
    }

    public void setDownX(int downX) {
        this.downX = downX;
    }

    public void setDownY(int downY) {
        this.downY = downY;
    }

    public void setDownTime(long downTime) {
        this.downTime = downTime;
    }

    public void setUpRawX(int upRawX) {
        this.upRawX = upRawX;
    }

    public void setUpRawY(int upRawY) {
        this.upRawY = upRawY;
    }

    public void setUpX(int upX) {
        this.upX = upX;
    }

    public void setUpY(int upY) {
        this.upY = upY;
    }

    public void setUpTime(long upTime) {
        this.upTime = upTime;
    }
}
