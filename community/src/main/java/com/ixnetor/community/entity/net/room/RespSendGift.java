/*
 * Reply to sending a gift in a room. It carries a change summary (cv), the profit details of the
 * sent gift, gift bonds, a checkPay value, privilege, the gift list and a rich value.
 */
package com.ixnetor.community.entity.net.room;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.entity.Privilege;
import com.ixnetor.community.entity.biz.GiftsEntity;

import java.util.List;

public class RespSendGift extends BaseBean
{

    public CvEntity      cv;
    public GiftEntity    gift;
    public int           giftbonds;
    public int           checkPay;

    public Privilege     privilege;

    /**
     * 礼物的信息
     */
    public List<GiftsEntity> gifts;

    /**
     * Boxed Long, so it stays null when the value is absent.
     */
    public Long              rich;

    /**
     * Exposes giftbonds under the name totalbonds. Both accessors read and write the same field.
     */
    public int getTotalbonds()
    {
        return giftbonds;
    }

    public void setTotalbonds(int totalbonds)
    {
        this.giftbonds = totalbonds;
    }

    public int getCheckPay()
    {
        return checkPay;
    }

    public void setCheckPay(int checkPay)
    {
        this.checkPay = checkPay;
    }

    public Privilege getPrivilege()
    {
        return privilege;
    }

    public void setPrivilege(Privilege privilege)
    {
        this.privilege = privilege;
    }



    /**
     * giftid and inventory default to -1 rather than 0, so an unset value can be told apart from
     * id 0.
     */
    public static class CvEntity
    {
        public int           giftid    = -1;//礼物id
        public int           inventory = -1;//库存id
        public long          lastTime;
        public ChangedEntity changed;//变动属性集合

        /**
         * Every field is boxed, so a null means that attribute did not change, while a value,
         * including 0, is the new amount.
         */
        public static class ChangedEntity
        {
            public Long    chip;//心动币
            public Integer level;//主播等级
            public Integer coin;//橙子
            public Integer diamond;
            public Integer lolipop;
            public Integer firefly;
        }
    }

    /**
     * Gift id with its profit amount and profit type.
     */
    public static class GiftEntity
    {
        public int gid;
        public int profit;
        public int profittype;

        public int getGid()
        {
            return gid;
        }

        public void setGid(int gid)
        {
            this.gid = gid;
        }

        public int getProfit()
        {
            return profit;
        }

        public void setProfit(int profit)
        {
            this.profit = profit;
        }

        public int getProfittype()
        {
            return profittype;
        }

        public void setProfittype(int profittype)
        {
            this.profittype = profittype;
        }
    }

}
