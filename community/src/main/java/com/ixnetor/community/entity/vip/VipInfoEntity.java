/*
 * Response wrapping a nested VipInfoBean of membership fields. The outer vipInfo is public and
 * also has accessors, while the inner fields are private and reached only through their getters
 * and setters.
 */
package com.ixnetor.community.entity.vip;

import com.ixnetor.common.base.BaseBean;

public class VipInfoEntity extends BaseBean {

    /**
     * Stays null until a setter or a parser fills it, so check getVipInfo() before using it.
     */
    public VipInfoBean vipInfo;

    public VipInfoBean getVipInfo() {
        return vipInfo;
    }

    public void setVipInfo(VipInfoBean vipInfo) {
        this.vipInfo = vipInfo;
    }

    /**
     * Being static nested lets it be instantiated without a VipInfoEntity.
     */
    public static class VipInfoBean {

        private int autoRenewal;
        private int exp;
        /**
         * failureTime, firstTime and lastTime are longs, and nothing shown here interprets them.
         */
        private long failureTime;
        private long firstTime;
        /**
         * isVip is an int, not a boolean, so callers compare it with a number instead of testing
         * it directly.
         */
        private int isVip;
        private long lastTime;
        private int level;
        private int type;
        /**
         * uid is an int here, while WebViewBeanCustomerService holds uid as a String.
         */
        private int uid;

        public int getAutoRenewal() {
            return autoRenewal;
        }

        public void setAutoRenewal(int autoRenewal) {
            this.autoRenewal = autoRenewal;
        }

        public int getExp() {
            return exp;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public long getFailureTime() {
            return failureTime;
        }

        public void setFailureTime(long failureTime) {
            this.failureTime = failureTime;
        }

        public long getFirstTime() {
            return firstTime;
        }

        public void setFirstTime(long firstTime) {
            this.firstTime = firstTime;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public long getLastTime() {
            return lastTime;
        }

        public void setLastTime(long lastTime) {
            this.lastTime = lastTime;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
