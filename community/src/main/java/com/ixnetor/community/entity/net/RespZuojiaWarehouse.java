/*
 * Response bean for a vehicle warehouse: a list of ZuojiaBean entries, each holding raw response
 * fields plus getters that turn its codes into display text and View visibility values. The state
 * field picks between a valid-days text and an expiry-time text, and the status field picks which
 * of two indicators is visible. createTestBean builds sample entries and uses a static counter so
 * that names from consecutive calls differ.
 */
package com.ixnetor.community.entity.net;

import android.view.View;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

import java.util.List;

/**
 * Description:座驾仓库
 */

public class RespZuojiaWarehouse extends BaseBean {

    //未激活
    public static final int STATE_NO_EXCITED = 0;
    //已激活
    public static final int STATE_EXCITED = 1;


    //未选中
    public static final int STATUS_NON_SELECTED = 0;
    //正在选中
    public static final int STATUS_SELECTING = -1;
    //已选中
    public static final int STATUS_SELECTED = 1;


    public List<ZuojiaBean> list;

    /**
     * Shared by every createTestBean call and never reset, so successive sample names end in 1, 2,
     * 3 and so on in call order.
     */
    private static int index = 1;
    public static ZuojiaBean createTestBean() {
        ZuojiaBean zuojiaBean = new ZuojiaBean();
        zuojiaBean.currency = "程钻";
        zuojiaBean.gettype = "在阿明那里买的";
        zuojiaBean.mid = "100";
        zuojiaBean.mname = "摩拜单车" + (index++);
        zuojiaBean.price = 110;
        zuojiaBean.resource = "/motroing/29b4a32b4b3e4becbea0fb71749b6072.png";
        zuojiaBean.status = 0;
        zuojiaBean.uid = 0;
        return zuojiaBean;
    }


    public static class ZuojiaBean {
        /**
         * currency : 程钻
         * gettype : 在阿明那里买的
         * mid : 100
         * mname : 摩拜单车
         * price : 110
         * resource : /motroing/29b4a32b4b3e4becbea0fb71749b6072.png
         * status : 0
         * uid : 0
         */
        //购买方式
        public String gettype;
        //座驾名称
        public String mname;
        //座驾图片
        public String resource;
        //价格单位
        public String currency;
        //座驾ID
        public String mid;
        //有效期(单位:天)
        public String valids;
        //激活时间
        public String expiretime;

        //激活状态
        public int state;

        //座驾列表选中状态
        public int status;
        public int price;

        /**
         * State STATE_NO_EXCITED (0) formats valids into the you_xiao_tian string. Any other
         * state, including values other than 1, formats expiretime into you_xiao_tian_to instead.
         * A null field is formatted as "null".
         */
        public String getExpireTime() {
            return state == STATE_NO_EXCITED ? String.format(ResourceUtils.getString(R.string.you_xiao_tian), valids) : String.format(ResourceUtils.getString(R.string.you_xiao_tian_to), expiretime);
        }

        public String getState() {
            return state == STATE_NO_EXCITED ? ResourceUtils.getString(R.string.no_activation) : ResourceUtils.getString(R.string.activation);
        }

        /**
         * Only STATUS_SELECTING (-1) gives VISIBLE. Selected and non-selected both give INVISIBLE,
         * which keeps the view's layout space.
         */
        public int getVisibility() {
            return status == STATUS_SELECTING ? View.VISIBLE : View.INVISIBLE;
        }

        /**
         * Joins the number and the unit with no separator. For example, price 110 with currency
         * "coins" gives "110coins", and a null currency gives "110null".
         */
        public String getPrice() {
            return price + currency;
        }

        /**
         * Counterpart of getVisibility: only STATUS_SELECTED (1) makes this indicator VISIBLE.
         */
        public int getCheckVisibility() {
            return status == STATUS_SELECTED ? View.VISIBLE : View.INVISIBLE;
        }


        public int uid;


        /**
         * Leaves out valids, expiretime and state, so two beans that print the same can still
         * differ in those fields.
         */
        @Override
        public String toString() {
            return "ZuojiaBean{" +
                    "currency='" + currency + '\'' +
                    ", gettype='" + gettype + '\'' +
                    ", mid='" + mid + '\'' +
                    ", mname='" + mname + '\'' +
                    ", price=" + price +
                    ", resource='" + resource + '\'' +
                    ", status=" + status +
                    ", uid=" + uid +
                    '}';
        }
    }


}
