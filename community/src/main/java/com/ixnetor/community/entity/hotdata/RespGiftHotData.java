/*
 * Holds the gift hot-data list and hands it to HotDataUpdateHelper as the resources to load, each
 * DataEntity giving that helper its download URL and md5. findGiftDataByGid searches the same list
 * by gid, and giftMd5 is carried alongside the list as a separate field.
 */
package com.ixnetor.community.entity.hotdata;

import com.ixnetor.community.R;
import com.ixnetor.community.lib_level_util.HotDataUpdateHelper;
import com.ixnetor.community.lib_level_util.entity.BaseHotDataBean;

import java.io.Serializable;
import java.util.List;

public class RespGiftHotData extends BaseHotDataBean implements HotDataUpdateHelper.HotDataInterface<RespGiftHotData.DataEntity> {

    public String giftMd5;

    public List<DataEntity> data;


    /**
     * Linear scan returning the first entry whose gid matches; a null or empty list, or no match,
     * yields null, so callers must check the result.
     */
    public DataEntity findGiftDataByGid(int gid) {
        if (data == null || data.isEmpty()) return null;
        for (DataEntity dataEntity : data) {
            if (dataEntity.gid == gid) {
                return dataEntity;
            }
        }
        return null;
    }

    /**
     * Returns the data list itself, so changes made through it are also seen by findGiftDataByGid.
     */
    public List<DataEntity> getLoadResource() {
        return data;
    }

    public static class DataEntity extends HotDataUpdateHelper.HotDataInterface.ResourceData implements Serializable {
        public static final int GIFT_ID_LOBSTER = 20008;
        public static final int GIFT_ID_PIG = 20009;
        public static final int GIFT_ID_RED_WINE = 20010;
        public static final int GIFT_ID_CUPID = 20020;
        /** 水晶鞋 */
        public static final int GIFT_ID_GLASS_SHOES = 20018;
        /** 钻戒 */
        public static final int GIFT_ID_RING = 20019;
        /** 旋转木马 */
        public static final int GIFT_ID_MERRY_GO_ROUND=20146;
        /** 碰碰车 */
        public static final int GIFT_ID_DODGEM=20147;
        /** 摩天轮  */
        public static final int GIFT_ID_FERRIS_WHEEL=20148;


        public static final int CURRENCY_ZHAIBI = 2;
        public static final int CURRENCY_DIAMOND = 3;
        public String name;
        public int gid;
        public String resource;
        public String md5;
        public String darkRes;
        public String darkMd5;
        public float price;
        public int givecurrency;
        public int giveprice;
        public String subimg;
        public String charm;

        public int status;
        public String timelimit;
        public int level;
        public int currency;

        /**
         * The download URL is resource, paired with md5 below; darkRes and darkMd5 are not used by
         * these two overrides.
         */
        @Override
        protected String getDownloadUrl() {
            return resource;
        }

        @Override
        protected String getMd5() {
            return md5;
        }

        /**
         * 货币类型的icon
         */
        public int currencyDrawable() {
            // Unlike GiftBean, only codes 2 and 3 map to icons and every other currency returns
            // -1, so a caller must check for -1 before using the result as a drawable.
            switch (currency) {
                case CURRENCY_ZHAIBI:
                    return R.mipmap.icon_currency_coin;
                case CURRENCY_DIAMOND:
                    return R.mipmap.icon_currency_diamond;
                default:
                    return -1;

            }
        }
    }
}
