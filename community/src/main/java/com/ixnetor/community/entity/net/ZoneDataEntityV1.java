/*
 * Holds the user's own numbers for the "me" page, such as charm, followers, follows, wealth,
 * diamonds, chip, friend count and relation flags. It also holds nested charm users,
 * accompany-chat stats, an invite banner and a vehicle. As a Parcelable, writeToParcel and the
 * Parcel constructor move thirteen scalar fields in one fixed order. charmUsers, chatWith, invite,
 * undoneTaskTotal, vipValidTime and motoring are not parceled and come back null or 0. The boxed
 * fields must be non-null before writing, because writeInt and writeLong unbox them.
 */
package com.ixnetor.community.entity.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.common.entity.RespSyncMe;

import java.util.List;

/**
 * 我的页面消息自己的信息（使用) ChatAccompanyVo
 */

public class ZoneDataEntityV1 implements Parcelable {
    /**魅力值*/
    private int charm;
    /**被关注数量*/
    private int followme;
    /**关注的数量*/
    private int myfollow;
    /**财富值*/
    private int rich;
    /**
     * Boxed, so a missing value can be null here. After unparceling it is always non-null, because
     * readInt autoboxes into it.
     */
    private  Integer liveState;
    private  Integer videoState;
    /**任务状态*/
    private  Integer taskstate;
    /**魅力值集合*/
    private List<ZoneUserVo> charmUsers;
    /**当前是否关注目标用户 1:已经关注目标用户 0：未关注*/
    private int isfollow;
    /**是否好友 1：已经好友 0：不是好友*/
    private int isfriend;
    /**是否拉黑 1：已拉入黑名单 0：未拉入黑名单*/
    private int isblack;
    /**
     * The only long in the parcel; it is written with writeLong between diamond and myfriends.
     */
    private Long chip;
    /**钻石*/
    private  Integer diamond;
    private Integer myfriends;
    /**
     * Not parceled, so after unparceling it is null even if it was set before.
     */
    private ChatAccompanyVo chatWith;//存在  不存在主动调用接口获取
    private InviteEntity invite;
    private int undoneTaskTotal;
    /**
     * By its comment, 0 means not a member and a value above 0 means a member with time left. It
     * is not parceled, so it reads 0 after a round trip.
     */
    private int vipValidTime;// 会员有效期剩余时间 0:不是会员  >0:会员

    /**座驾*/
    private RespSyncMe.Vehicle motoring;

    public RespSyncMe.Vehicle getMotoring() {
        return motoring;
    }

    public void setMotoring(RespSyncMe.Vehicle motoring) {
        this.motoring = motoring;
    }

    public int getVipValidTime() {
        return vipValidTime;
    }
    public void setVipValidTime(int vipValidTime) {
        this.vipValidTime = vipValidTime;
    }

    public int getUndoneTaskTotal() {
        return undoneTaskTotal;
    }
    public void setUndoneTaskTotal(int undoneTaskTotal) {
        this.undoneTaskTotal = undoneTaskTotal;
    }

    public InviteEntity getInvite() {
        return invite;
    }

    public void setInvite(InviteEntity invite) {
        this.invite = invite;
    }


    /**
     * Each read must match the write at the same position. For example, reading chip before
     * diamond would join diamond's int and the next 4 bytes into one long and shift everything
     * after. Fields not read here keep their defaults of null or 0.
     */
    protected ZoneDataEntityV1(Parcel in) {
        // same order as writeToParcel
        charm = in.readInt();
        followme = in.readInt();
        myfollow = in.readInt();
        rich = in.readInt();
        liveState = in.readInt();
        videoState = in.readInt();
        taskstate = in.readInt();
        isfollow = in.readInt();
        isfriend = in.readInt();
        isblack = in.readInt();
        diamond = in.readInt();
        chip = in.readLong();
        myfriends = in.readInt();
    }

    public int getCharm() {
        return charm;
    }

    public void setCharm(int charm) {
        this.charm = charm;
    }

    public int getFollowme() {
        return followme;
    }

    public void setFollowme(int followme) {
        this.followme = followme;
    }

    public int getMyfollow() {
        return myfollow;
    }

    public void setMyfollow(int myfollow) {
        this.myfollow = myfollow;
    }

    public int getRich() {
        return rich;
    }

    public void setRich(int rich) {
        this.rich = rich;
    }

    public List<ZoneUserVo> getCharmUsers() {
        return charmUsers;
    }

    public void setCharmUsers(List<ZoneUserVo> charmUsers) {
        this.charmUsers = charmUsers;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public int getIsfriend() {
        return isfriend;
    }

    public void setIsfriend(int isfriend) {
        this.isfriend = isfriend;
    }

    public int getIsblack() {
        return isblack;
    }

    public void setIsblack(int isblack) {
        this.isblack = isblack;
    }

    /**
     * Returns the boxed value, which is null when unset; a caller that unboxes it then throws.
     */
    public Integer getDiamond() {
        return diamond;
    }

    public void setDiamond(Integer diamond) {
        this.diamond = diamond;
    }

    public Long getChip() {
        return chip;
    }

    public void setChip(Long chip) {
        this.chip = chip;
    }

    public ZoneDataEntityV1.ChatAccompanyVo getChatWith() {
        return chatWith;
    }

    public void setChatWith(ZoneDataEntityV1.ChatAccompanyVo chatWith) {
        this.chatWith = chatWith;
    }

    public Integer getMyfriends() {
        return myfriends;
    }

    public void setMyfriends(Integer myfriends) {
        this.myfriends = myfriends;
    }

    public Integer getTaskstate() {
        return taskstate;
    }

    public void setTaskstate(Integer taskstate) {
        this.taskstate = taskstate;
    }

    public Integer getLiveState() {
        return liveState;
    }

    public void setLiveState(Integer liveState) {
        this.liveState = liveState;
    }

    public Integer getVideoState() {
        return videoState;
    }

    public void setVideoState(Integer videoState) {
        this.videoState = videoState;
    }

    /**
     * 0 means the parcel contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Plain holder for one charm-list entry. It is neither Parcelable nor written by
     * writeToParcel.
     */
    public static class ZoneUserVo {

        /**用户id*/
        private String uid;
        /**头像*/
        private String face;
        /**等级*/
        private int level;
        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

   }


    /**
     * Accompany-chat stats: average star level and connect ratio as floats, plus the video switch,
     * price and review state as ints. Values come only through setters.
     */
    public static class ChatAccompanyVo {

        private float avgLevel;   //同房间陪聊平均星级
        private float succRatio;  //陪聊页房间陪聊接通率

        private int videoSwitch; // 主播视频消息开关 0-false; 1-true
        private int videoPrice; // 主播视频消息单价
        private int videoAuthState; //主播视频权限审核状态 0-新手申请中 1-已通过 2-已拒绝

        public float getAvgLevel() {
            return avgLevel;
        }

        public void setAvgLevel(float avgLevel) {
            this.avgLevel = avgLevel;
        }

        public float getSuccRatio() {
            return succRatio;
        }

        public void setSuccRatio(float succRatio) {
            this.succRatio = succRatio;
        }

        public int getVideoSwitch() {
            return videoSwitch;
        }

        public void setVideoSwitch(int videoSwitch) {
            this.videoSwitch = videoSwitch;
        }

        public int getVideoPrice() {
            return videoPrice;
        }

        public void setVideoPrice(int videoPrice) {
            this.videoPrice = videoPrice;
        }

        public int getVideoAuthState() {
            return videoAuthState;
        }

        public void setVideoAuthState(int videoAuthState) {
            this.videoAuthState = videoAuthState;
        }
    }

    /**
     * Invite banner data: an int show flag plus content text. It is filled through setters and is
     * not parceled.
     */
    public static class InviteEntity {
        /**
         * isShow
         * 是否显示
         */
        private int isShow;
        private String content;

        /**
         * Returns the raw int flag, not a boolean. The matching setter is named setShow.
         */
        public int isShow() {
            return isShow;
        }

        public void setShow(int show) {
            isShow = show;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Writes the thirteen scalars in constructor order. A null among liveState, videoState,
     * taskstate, diamond, chip or myfriends throws NullPointerException at unboxing, so these
     * fields must be set before parceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(charm);
        dest.writeInt(followme);
        dest.writeInt(myfollow);
        dest.writeInt(rich);
        dest.writeInt(liveState);
        dest.writeInt(videoState);
        dest.writeInt(taskstate);
        dest.writeInt(isfollow);
        dest.writeInt(isfriend);
        dest.writeInt(isblack);
        dest.writeInt(diamond);
        dest.writeLong(chip);
        dest.writeInt(myfriends);
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel. newArray only allocates
     * an empty typed array.
     */
    public static final Creator<ZoneDataEntityV1> CREATOR = new Creator<ZoneDataEntityV1>() {
        @Override
        public ZoneDataEntityV1 createFromParcel(Parcel in) {
            return new ZoneDataEntityV1(in);
        }

        @Override
        public ZoneDataEntityV1[] newArray(int size) {
            return new ZoneDataEntityV1[size];
        }
    };
}
