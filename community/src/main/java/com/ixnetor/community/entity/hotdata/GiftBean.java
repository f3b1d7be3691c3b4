/*
 * Describes one gift, with price, currency, level and backpack fields, and plugs into the resource
 * system through BaseResourceBean: it reports type code 0, logs by name, and is keyed by darkMd5
 * or, when that is empty, by its gid as text. Currency codes 2, 3 and 5 select the icon shown next
 * to the price, and the named gift ID constants give fixed gids the rest of the program can
 * compare against.
 */
package com.ixnetor.community.entity.hotdata;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.base.BaseResourceBean;

import java.io.Serializable;
import java.util.List;

public class GiftBean extends BaseResourceBean implements Serializable {

    /**
     * Currency codes compared against the currency field in currencyDrawable; any other value
     * falls back to the diamond icon.
     */
    public static final int CURRENCY_ZHAIBI = 2;

    public static final int CURRENCY_DIAMOND = 3;
    
    public static final int CURRENCY_CLIP = 5;
    /** 大虾ID */
    public static final int GIFT_ID_LOBSTER = 20008;
    /** 小猪ID */
    public static final int GIFT_ID_PIG = 20009;
    /** 红酒ID */
    public static final int GIFT_ID_RED_WINE = 20010;
    /** 丘比特ID */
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
    
    /**
     * Numeric gift id; RespGiftList.findResourceBeanByKey looks gifts up by it, and getResourceId
     * falls back to it when darkMd5 is empty.
     */
    public int gid;

    public String name;

    public int category;
    /** 更新时间戳 */
    public int version;

    private int level;

    private int currency;

    private String resource;

    private Integer richnum;

    private Integer hotnum;

    public int gifttype;

    private int price;

    private Long giveprice;

    public List<String> batchs;

    /** 背包礼物数量 */
    public int total;

    /** 礼物折扣 */
    public int radio;

    private String giftdesc;
    
    private String subimg;
    
    private String timelimit;
    
    public int orgLevel;
    
    private int status;
    
    /**
     * Treats a missing richnum as 0, so unboxing the result never throws; getHotnum below has no
     * such guard and can return null.
     */
    public Integer getRichnum() {
        return richnum == null ? 0 : richnum;
    }

    public Integer getHotnum() {
        return hotnum;
    }

    public String getGiftdesc() {
        return giftdesc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    
    public String getSubimg() {
        return subimg;
    }

    
    public void setSubimg(String subimg) {
        this.subimg = subimg;
    }

    
    public String getTimelimit() {
        return timelimit;
    }

    
    public void setTimelimit(String timelimit) {
        this.timelimit = timelimit;
    }

    
    public int getStatus() {
        return status;
    }

    
    public void setStatus(int status) {
        this.status = status;
    }

    
    public int getOrgLevel() {
        return orgLevel;
    }

    
    public void setOrgLevel(int orgLevel) {
        this.orgLevel = orgLevel;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public int getResourType() {
        return 0;
    }

    @Override
    public String getResourceLogName() {
        return name;
    }

    @Override
    public String getResourceId() {
        // Prefers the inherited darkMd5 and otherwise turns gid into text, e.g. with no darkMd5
        // and gid 20008 the id is "20008".
        return StringUtils.isNotEmpty(darkMd5) ? darkMd5 : "" + gid;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * A boxed Long, unlike price, so it is null when the field was never set and must be checked
     * before unboxing.
     */
    public Long getGiveprice() {
        return giveprice;
    }

    public void setGiveprice(Long giveprice) {
        this.giveprice = giveprice;
    }

    /** 货币类型的icon */
    public int currencyDrawable() {
        // Maps currency to an icon: 2 gives the coin icon, 5 the clip icon, and 3 or any unknown
        // code such as 0 the diamond icon, so the result is always a drawable id.
        switch (currency) {
            case CURRENCY_ZHAIBI:
                return R.mipmap.icon_currency_coin;
            case CURRENCY_DIAMOND:
                return R.mipmap.icon_currency_diamond;
                case CURRENCY_CLIP:
                    return R.mipmap.icon_gift_clip;
            default:
                return R.mipmap.icon_currency_diamond;

        }
    }
}
