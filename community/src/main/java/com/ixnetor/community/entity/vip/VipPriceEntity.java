package com.ixnetor.community.entity.vip;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * The VIP plans on sale and the md5 of the list. cancelMonthly is 1 when the monthly plan (the
 * first row) is running and may be cancelled.
 */
public class VipPriceEntity extends BaseBean {

    private String md5;
    public int cancelMonthly;
    public List<VipOrderListBean> vipOrderList;

    public String getMd5() {
        return md5;
    }

    public int getCancelMonthly() {
        return cancelMonthly;
    }

    public List<VipOrderListBean> getVipOrderList() {
        return vipOrderList;
    }

    public void setVipOrderList(List<VipOrderListBean> vipOrderList) {
        this.vipOrderList = vipOrderList;
    }

    /**
     * One plan: its id, price and the text describing its length.
     */
    public static class VipOrderListBean {
        private int vipoid;
        private int price;
        private String textDescription;

        public int getVipoid() {
            return vipoid;
        }

        public int getPrice() {
            return price;
        }

        public String getTextDescription() {
            return textDescription;
        }
    }
}
