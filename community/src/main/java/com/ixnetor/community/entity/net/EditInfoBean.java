/*
 * Wraps one UserEntity profile record behind a getter and setter. UserEntity keeps 31 private
 * fields, each reached only through its own setter and getter, with no checks, conversion or
 * derived values. Setters overwrite the stored value and getters return it unchanged, so whatever
 * was last stored is what later readers see. Unset int fields read as 0, the float as 0.0, and
 * strings and lists as null.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class EditInfoBean extends BaseBean {

    /**
     * Stays null until setUser assigns it, so callers of getUser must handle null.
     */
    private UserEntity user;

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public UserEntity getUser() {
        return user;
    }

    /**
     * Each setter and getter pair touches exactly one field and nothing else, so adding a field
     * means adding its own pair.
     */
    public static class UserEntity {

        /**
         * uid is an int here while schoolId below is a String; each keeps the type it is declared
         * with, and no conversion happens in this class.
         */
        private int uid;
        private String face;
        private int sex;
        private int age;
        /**
         * birth is kept as raw text; no date parsing happens in this class.
         */
        private String birth;
        private int campId;
        private int setid;
        private int exp;
        private int level;
        private int maxfatigue;
        private int fatigue;
        private String nickname;
        private String constellation;
        private String addr;
        private int gold;
        /**
         * diamond is the only float field, unlike the int gold beside it, so fractional values are
         * kept.
         */
        private float diamond;
        private int mid;
        private String mood;
        private int barId;
        private int barPost;
        private String phone;
        private String schoolName;
        private int campPost;
        private String schoolId;
        /**
         * isfriend is stored as an int, not a boolean, so any integer it is given is kept as is.
         */
        private int isfriend;
        private int lollipop;
        private String downurl;
        private int showCharm;
        private int charm;
        /**
         * mtrs and imgs default to null, not to empty lists, when never set.
         */
        private List<String> mtrs;
        private List<String> imgs;

        /**
         * Setters perform no validation; a negative age or level, for example, is stored
         * unchanged.
         */
        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public void setCampId(int campId) {
            this.campId = campId;
        }

        public void setSetid(int setid) {
            this.setid = setid;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMaxfatigue(int maxfatigue) {
            this.maxfatigue = maxfatigue;
        }

        public void setFatigue(int fatigue) {
            this.fatigue = fatigue;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        /**
         * setDiamond takes a float, so an int argument such as 5 widens to 5.0.
         */
        public void setDiamond(float diamond) {
            this.diamond = diamond;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public void setMood(String mood) {
            this.mood = mood;
        }

        public void setBarId(int barId) {
            this.barId = barId;
        }

        public void setBarPost(int barPost) {
            this.barPost = barPost;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setCampPost(int campPost) {
            this.campPost = campPost;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public void setIsfriend(int isfriend) {
            this.isfriend = isfriend;
        }

        public void setLollipop(int lollipop) {
            this.lollipop = lollipop;
        }

        public void setDownurl(String downurl) {
            this.downurl = downurl;
        }

        public void setShowCharm(int showCharm) {
            this.showCharm = showCharm;
        }

        public void setCharm(int charm) {
            this.charm = charm;
        }

        /**
         * The list reference is stored directly, so later changes the caller makes to that list
         * show through getMtrs.
         */
        public void setMtrs(List<String> mtrs) {
            this.mtrs = mtrs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        /**
         * Getters return the stored values with no defaults substituted.
         */
        public int getUid() {
            return uid;
        }

        public String getFace() {
            return face;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public String getBirth() {
            return birth;
        }

        public int getCampId() {
            return campId;
        }

        public int getSetid() {
            return setid;
        }

        public int getExp() {
            return exp;
        }

        public int getLevel() {
            return level;
        }

        public int getMaxfatigue() {
            return maxfatigue;
        }

        public int getFatigue() {
            return fatigue;
        }

        public String getNickname() {
            return nickname;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getAddr() {
            return addr;
        }

        public int getGold() {
            return gold;
        }

        public float getDiamond() {
            return diamond;
        }

        public int getMid() {
            return mid;
        }

        public String getMood() {
            return mood;
        }

        public int getBarId() {
            return barId;
        }

        public int getBarPost() {
            return barPost;
        }

        public String getPhone() {
            return phone;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public int getCampPost() {
            return campPost;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public int getIsfriend() {
            return isfriend;
        }

        public int getLollipop() {
            return lollipop;
        }

        public String getDownurl() {
            return downurl;
        }

        public int getShowCharm() {
            return showCharm;
        }

        public int getCharm() {
            return charm;
        }

        /**
         * Returns the stored list itself, so a caller that modifies it also changes this entity's
         * data.
         */
        public List<String> getMtrs() {
            return mtrs;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
