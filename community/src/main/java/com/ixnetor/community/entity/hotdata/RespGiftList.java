/*
 * Gift list response that feeds GiftBean items into BaseResourceList, keyed by md5, and also
 * carries gift categories with their own categorymd5.
 */
package com.ixnetor.community.entity.hotdata;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.entity.base.BaseResourceList;

import java.util.List;

public class RespGiftList extends BaseResourceList<GiftBean> {

    public static final int CHIP_GCID = 1;
    public static int CODE_NEWEST_DATA = -21;
    public List<CategorydataBean> categorydata;

    public String categorymd5;

    public List<GiftBean> data;

    private String md5;

    @Override
    public String resourceListKey() {
        return md5;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
    
    /**
     * Compares each gid with the key parsed through StringUtils.toInt, e.g. key "20008" returns
     * the first gift with gid 20008; a null list or no match returns null.
     */
    @Override
    public GiftBean findResourceBeanByKey(String key) {
        List<GiftBean> data = getResourceList();
        if (data != null) {
            for (GiftBean giftBean : data) {
                if (giftBean.gid == StringUtils.toInt(key)) {
                    return giftBean;
                }
            }
        }
        return null;
    }

    public List<GiftBean> getResourceList() {
        return data;
    }

    public String getCategoryMd5() {
        return categorymd5;
    }

    public static class CategorydataBean {
        public int gcid;
        public int position;
        public String gcname;
    }
}
