/*
 * Carries a num count and two lists, data and gift, of the same DataEntity type, each entry giving
 * one gift's resource, total, diamond value, id, selection count, name, charm and status.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class GiftSellListBean extends BaseBean{

    private int num;
    private List<DataEntity> data;
    /**
     * data and gift are independent references; setting one leaves the other unchanged, and either
     * may be null.
     */
    private List<DataEntity> gift;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setGift(List<DataEntity> gift) {
        this.gift = gift;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public int getNum() {
        return num;
    }

    public List<DataEntity> getGift() {
        return gift;
    }

    public static class DataEntity {

        private String resource;
        private int total;
        private int diamond;
        private int gid;
        private int isSelectedNum;//是否是选中的礼物
        private String giftName;
        private int charm;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * status is declared after its accessors; field order has no effect on them.
         */
        private int status;

        public int getIsSelectedNum() {
            return isSelectedNum;
        }

        /**
         * Stored as an int, so any value, not only 0 or 1, is kept as given.
         */
        public void setIsSelectedNum(int isSelectedNum) {
            this.isSelectedNum = isSelectedNum;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setDiamond(int diamond) {
            this.diamond = diamond;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public void setResource(String resource) {
            this.resource = resource;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Returns long although the field is int, so the value widens without change, e.g. 250
         * becomes 250L.
         */
        public long getDiamond() {
            return diamond;
        }

        public int getGid() {
            return gid;
        }

        public String getResource() {
            return resource;
        }

        public int getCharm() {
            return charm;
        }

        public void setCharm(int charm) {
            this.charm = charm;
        }
    }
}
