/*
 * Notification model with room and action fields plus a nested user profile, laid out for Gson
 * deserialization. It adds no behaviour, and its type stays at the NotifyMessage default.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.google.gson.annotations.SerializedName;

public class YzNotice extends NotifyMessage {

    public int roomId;
    public String roomkey;
    public String img;
    public int actionType;
    public String url;

    public UserinfoBean userinfo;


    public static class UserinfoBean {
        public boolean yzAuth;
        @SerializedName("new")
        public boolean newX;
        public long lastUpdateTokenTime;
        public boolean signCompere;
        public String pushToken;
        public int sex;
        public int mid;
        public int age;
        public String newFace;
        public boolean canPush;
        public int offtenCityCode;
        public boolean notOfftenSet;
        public int cityCode;
        public int vest;
        public String city;
        public String addr;
        public int uid;
        public int lev;
        public int realVest;
        public String nickNameWithHt;
        public String introduce;
        public String constellation;
        public int blocked;
        public String nickname;
        public String audienceFace;
        public String face;
        public int level;
    }
}
