/*
 * Mutable holder for one recharge choice: an amount, a doubled flag, a bonus, bonus diamonds and
 * the chosen price entry. One shared instance comes from getInstance, and other instances can be
 * built directly with the constructors.
 */
package com.ixnetor.community.pay;

import com.ixnetor.community.lib_level_util.entity.RechargeHotData;

public class PayOrangeItem {
    /**
     * The shared instance, separate from any object built with new, so setters on one do not
     * affect the other.
     */
    private static PayOrangeItem payOrangeItem;
    private int giveDiamondNum;
    /**
     * Stored as a float, though the four-argument constructor accepts only an int.
     */
    private float num;
    private boolean doubled;
    private int giveMore;
    private RechargeHotData.DataEntity.PriceEntity price;

    public int getGiveDiamondNum() {
        return giveDiamondNum;
    }

    public void setGiveDiamondNum(int giveDiamondNum) {
        this.giveDiamondNum = giveDiamondNum;
    }


    /**
     * Leaves giveDiamondNum at 0; callers must set it separately through setGiveDiamondNum.
     */
    public PayOrangeItem(int num, boolean doubled, int giveMore, RechargeHotData.DataEntity.PriceEntity priceEntity) {
        this.num = num;
        this.doubled = doubled;
        this.giveMore = giveMore;
        price = priceEntity;
    }

    public PayOrangeItem() {
    }

    /**
     * Created lazily with the no-argument constructor, so all fields start at 0, false or null
     * until set.
     */
    public static PayOrangeItem getInstance() {
        if (payOrangeItem == null) {
            payOrangeItem = new PayOrangeItem();
        }
        return payOrangeItem;
    }

    public float getNum() {
        return num;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public boolean isDoubled() {
        return doubled;
    }

    public void setDoubled(boolean doubled) {
        this.doubled = doubled;
    }

    public int getGiveMore() {
        return giveMore;
    }

    public void setGiveMore(int giveMore) {
        this.giveMore = giveMore;
    }

    public RechargeHotData.DataEntity.PriceEntity getPrice() {
        return price;
    }

    /**
     * Named setPriceEntity, but it pairs with getPrice and replaces the same field.
     */
    public void setPriceEntity(RechargeHotData.DataEntity.PriceEntity entity) {
        price = entity;
    }


}
