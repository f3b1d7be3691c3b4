package com.ixnetor.community.entity.net;

import android.os.Parcel;

/**
 * One room of the room lists (hot, newest, nearby, followed, theme): the live room fields of
 * RoomLiveEntity plus what the lists show of it. haveMC is 1 while the anchor is live; roomType 2
 * marks a theme entry rather than a room. obj is not data: the list keeps the cover view of a
 * clicked room in it.
 */
public class RoomEntity extends RoomLiveEntity {

    private int haveMC;
    private int roomType;
    private String roomName;
    private String introduce;
    private String addr;
    private int sex;
    private int age;
    private int like;
    private int hot;
    private int isShow;
    private int isNew;
    private int onlineState;
    private long lastLiveTime;
    private double distance;
    private String family;
    private ThemeInfo themeInfo;
    public transient Object obj;

    protected RoomEntity(Parcel in) {
        super(in);
    }

    public int getHaveMC() {
        return haveMC;
    }

    public int getRoomType() {
        return roomType;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getAddr() {
        return addr;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public int getLike() {
        return like;
    }

    public int getHot() {
        return hot;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getIsNew() {
        return isNew;
    }

    public int getOnlineState() {
        return onlineState;
    }

    public long getLastLiveTime() {
        return lastLiveTime;
    }

    public double getDistance() {
        return distance;
    }

    public String getFamily() {
        return family;
    }

    public ThemeInfo getThemeInfo() {
        return themeInfo;
    }
}
