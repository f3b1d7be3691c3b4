/*
 * Describes one gift-sending event between two users. It holds the sender and receiver ids,
 * nicknames, avatar, VIP level, gift count, lottery value and the GiftBean. Instances are built
 * through GiftBeanBuilder, whose giftNum becomes num. getKey joins gift id, sender and receiver,
 * leaving out the count, while equals and hashCode also compare num. Two events with the same key
 * but different counts are therefore unequal. equals, hashCode and getKey dereference fromUid,
 * toUid and giftBean, so these must be set before the bean is compared, hashed or keyed.
 */
package com.ixnetor.community.entity.biz;

import com.ixnetor.common.entity.Privilege;
import com.ixnetor.community.entity.hotdata.GiftBean;

public class UserGiftBean {
    public String fromUid;// 送礼者id
    public String toUid;// 收礼者id
    public String fromNickname;// 送礼者昵称
    public String toNickname;// 收礼者昵称
    public String face;// 送礼者头像
    public int vipLevel;// 送礼者VIP
    public int num;// 礼物数量
    public boolean isNewer;
    public long lottery;
    public int sendType;
    public GiftBean giftBean;
    public Privilege fromPrivilege;
    public Privilege toPrivilege;


    public String getFromUid() {
        return fromUid;
    }

    public String getToUid() {
        return toUid;
    }

    public String getFromNickname() {
        return fromNickname;
    }

    public String getToNickname() {
        return toNickname;
    }

    public String getFace() {
        return face;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public int getNum() {
        return num;
    }

    public long getLottery() {
        return lottery;
    }

    public void setLottery(long lottery) {
        this.lottery = lottery;
    }

    /**
     * Example: gid 7, fromUid "100" and toUid "200" give "7-100-200"; num, sendType and lottery
     * play no part in the key.
     */
    public String getKey() {
        return giftBean.gid + "-" + getFromUid() + "-" + getToUid();
    }

    @Override
    public boolean equals(Object o) {
        // Compares only sender id, receiver id, gift id and count; nicknames, face, VIP level,
        // lottery and privileges are ignored, and instanceof also accepts subclasses.
        if (o instanceof UserGiftBean) {
            UserGiftBean new_ugb = (UserGiftBean) o;
            return this.fromUid.equals(new_ugb.fromUid) && this.toUid.equals(new_ugb.toUid) && this.giftBean.gid == new_ugb.giftBean.gid && this.num == new_ugb.num;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Sums the same four fields equals compares, so equal events share a hash; an int overflow
        // in the sum just wraps.
        return this.fromUid.hashCode() + this.toUid.hashCode() + this.giftBean.gid + this.num;
    }

    /**
     * Unset fields leave the built bean with null strings, 0 numbers, false isNewer and null gift
     * and privileges.
     */
    public static class GiftBeanBuilder {
        private String fromUid;// 送礼者id
        private String toUid;// 收礼者id
        private String fromNickname;// 送礼者昵称
        private String toNickname;// 收礼者昵称
        private String face;// 送礼者头像
        private int vipLevel;// 送礼者VIP
        private int giftNum;// 礼物数量
        private boolean isNewer;
        private long lottery;
        private GiftBean giftBean;
        private int sendType;
        private Privilege fromPrivilege;
        private Privilege toPrivilege;

        public GiftBeanBuilder fromUid(String fromUid) {
            this.fromUid = fromUid;
            return this;
        }

        public GiftBeanBuilder isNewer(boolean isNewer) {
            this.isNewer = isNewer;
            return this;
        }

        public GiftBeanBuilder lottery(long lottery) {
            this.lottery = lottery;
            return this;
        }

        public GiftBeanBuilder toUid(String toUid) {
            this.toUid = toUid;
            return this;
        }

        public GiftBeanBuilder giftBean(GiftBean giftBean) {
            this.giftBean = giftBean;
            return this;
        }

        public GiftBeanBuilder fromNickname(String fromNickname) {
            this.fromNickname = fromNickname;
            return this;
        }

        public GiftBeanBuilder toNickname(String toNickname) {
            this.toNickname = toNickname;
            return this;
        }

        public GiftBeanBuilder giftNum(int giftNum) {
            this.giftNum = giftNum;
            return this;
        }

        public GiftBeanBuilder vipLevel(int level) {
            this.vipLevel = level;
            return this;
        }

        public GiftBeanBuilder face(String face) {
            this.face = face;
            return this;
        }

        public GiftBeanBuilder sendType(int sendType) {
            this.sendType = sendType;
            return this;
        }

        public GiftBeanBuilder fromPrivilege(Privilege fromPrivilege) {
            this.fromPrivilege = fromPrivilege;
            return this;
        }

        public GiftBeanBuilder toPrivilege(Privilege toPrivilege) {
            this.toPrivilege = toPrivilege;
            return this;
        }

        /**
         * Copies every builder field, giftNum into num, into a fresh bean on each call, so the
         * builder can be reused.
         */
        public UserGiftBean build() {
            UserGiftBean ugb = new UserGiftBean();
            ugb.fromUid = this.fromUid;
            ugb.toUid = this.toUid;
            ugb.fromNickname = this.fromNickname;
            ugb.toNickname = this.toNickname;
            ugb.num = this.giftNum;
            ugb.vipLevel = this.vipLevel;
            ugb.face = this.face;
            ugb.isNewer = isNewer;
            ugb.giftBean = this.giftBean;
            ugb.sendType = this.sendType;
            ugb.fromPrivilege = this.fromPrivilege;
            ugb.toPrivilege = this.toPrivilege;
            ugb.lottery = this.lottery;
            return ugb;
        }


    }

    /**
     * Prints ids, nicknames, face, VIP level and count only; gift, lottery, isNewer, sendType and
     * privileges are left out.
     */
    @Override
    public String toString() {
        return "UserGiftBean{" +
                "" +
                ", fromUid='" + fromUid + '\'' +
                ", toUid='" + toUid + '\'' +
                ", fromNickname='" + fromNickname + '\'' +
                ", toNickname='" + toNickname + '\'' +
                ", face='" + face + '\'' +
                ", vipLevel=" + vipLevel +
                ", num=" + num +
                '}';
    }
}
