/*
 * Combines two records from one response: a ChatWithBean with rating, ratio and video settings,
 * and a UserBean profile that nests its own PrivilegeBean. All data sit in private fields reached
 * only through plain getters and setters, which store and return values unchanged. The one
 * constant, NO_VIDEO_AUTH_STATE, equals 0, the same value an unset videoAuthState holds.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class RespAnswerCallBean extends BaseBean {

    /**
     * Being 0, it matches both an explicit 0 and a videoAuthState that was never assigned, so
     * comparing with it cannot tell those two cases apart.
     */
    public static final int NO_VIDEO_AUTH_STATE = 0;

    /**
     * chatWith and user are independent and each stays null until set, so check them before
     * reading nested values.
     */
    private ChatWithBean chatWith;
    private UserBean user;

    public ChatWithBean getChatWith() {
        return chatWith;
    }

    public void setChatWith(ChatWithBean chatWith) {
        this.chatWith = chatWith;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class ChatWithBean {

        /**
         * avgLevel and succRatio are doubles here, wider than the float fields of
         * RespAnchorSingleLiveCommentDetails.
         */
        private double avgLevel;
        private double succRatio;
        private int videoAuthState;
        /**
         * videoPrice and videoSwitch are plain ints with no range check; a negative price, for
         * example, is stored unchanged.
         */
        private int videoPrice;
        private int videoSwitch;

        public double getAvgLevel() {
            return avgLevel;
        }

        public void setAvgLevel(double avgLevel) {
            this.avgLevel = avgLevel;
        }

        public double getSuccRatio() {
            return succRatio;
        }

        public void setSuccRatio(double succRatio) {
            this.succRatio = succRatio;
        }

        public int getVideoAuthState() {
            return videoAuthState;
        }

        public void setVideoAuthState(int videoAuthState) {
            this.videoAuthState = videoAuthState;
        }

        public int getVideoPrice() {
            return videoPrice;
        }

        public void setVideoPrice(int videoPrice) {
            this.videoPrice = videoPrice;
        }

        public int getVideoSwitch() {
            return videoSwitch;
        }

        public void setVideoSwitch(int videoSwitch) {
            this.videoSwitch = videoSwitch;
        }
    }

    public static class UserBean {

        /**
         * UserBean holds 19 independent fields; none is derived from another, and each has its own
         * getter and setter.
         */
        private int age;
        private int bonds;
        private String nickname;
        private int sex;
        private String sign;
        private int isfriend;
        private String face;
        private int gold;
        /**
         * diamond is an int here, whereas EditInfoBean stores it as a float; a cast from float to
         * int drops any fraction, e.g. 2.7 becomes 2.
         */
        private int diamond;
        /**
         * showTime and onlineTime are ints, so they can hold values only up to Integer.MAX_VALUE.
         */
        private int showTime;
        private int onlineTime;
        private int uid;
        private String constellation;
        private int level;
        private int charm;
        /**
         * lev and level are distinct fields with separate accessors; setting one leaves the other
         * unchanged.
         */
        private int lev;
        private int roomId;
        /**
         * privilege may be null when absent, so check it before reading firstChargePower or
         * richPower.
         */
        private PrivilegeBean privilege;
        private int setId;

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getBonds() {
            return bonds;
        }

        public void setBonds(int bonds) {
            this.bonds = bonds;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public int getIsfriend() {
            return isfriend;
        }

        public void setIsfriend(int isfriend) {
            this.isfriend = isfriend;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public int getDiamond() {
            return diamond;
        }

        public void setDiamond(int diamond) {
            this.diamond = diamond;
        }

        public int getShowTime() {
            return showTime;
        }

        public void setShowTime(int showTime) {
            this.showTime = showTime;
        }

        public int getOnlineTime() {
            return onlineTime;
        }

        public void setOnlineTime(int onlineTime) {
            this.onlineTime = onlineTime;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getCharm() {
            return charm;
        }

        public void setCharm(int charm) {
            this.charm = charm;
        }

        public int getLev() {
            return lev;
        }

        public void setLev(int lev) {
            this.lev = lev;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public PrivilegeBean getPrivilege() {
            return privilege;
        }

        public void setPrivilege(PrivilegeBean privilege) {
            this.privilege = privilege;
        }

        public int getSetId() {
            return setId;
        }

        public void setSetId(int setId) {
            this.setId = setId;
        }

        /**
         * This PrivilegeBean is nested in UserBean and separate from the one in
         * FamilyDetailEntity, adding firstChargePower beside richPower.
         */
        public static class PrivilegeBean {

            private int firstChargePower;
            private int richPower;

            public int getFirstChargePower() {
                return firstChargePower;
            }

            public void setFirstChargePower(int firstChargePower) {
                this.firstChargePower = firstChargePower;
            }

            public int getRichPower() {
                return richPower;
            }

            public void setRichPower(int richPower) {
                this.richPower = richPower;
            }
        }

    }


}
