package com.ixnetor.community.pay;

import com.ixnetor.community.lib_level_util.entity.YzPayType;

/**
 * The recharge being paid, as YzPayObject holds it between the price screen and the server's
 * order: price (amount), recharge id and country of the chosen price, the pay channel, the
 * product name and, once the server opened it, the order id. No screen names the product, so it
 * is sent empty.
 */
public class YzPayInfoEntity {

    private Float amount;
    private int rechargeID;
    private int countryID;
    private YzPayType payType;
    private String product = "";
    private String orderId;

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public int getRechargeID() {
        return rechargeID;
    }

    public void setRechargeID(int rechargeID) {
        this.rechargeID = rechargeID;
    }

    public int getCountryID() {
        return countryID;
    }

    public void setCountryID(int countryID) {
        this.countryID = countryID;
    }

    public YzPayType getPayType() {
        return payType;
    }

    public void setPayType(YzPayType payType) {
        this.payType = payType;
    }

    public String getProduct() {
        return product;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
