/*
 * Base for helpers that present one list of price tiers from a RespPrivateLivePricesEntity.
 * Subclasses choose which list and which unlock counter to read, and mPricesEntity holds the
 * entity as it was passed in.
 */
package com.ixnetor.community.ui.biz.myinfo.inter;

import com.ixnetor.community.entity.net.RespPrivateLivePricesEntity;

import java.util.List;

public  abstract class PrivateLivePriceSetHelperInter {
    protected RespPrivateLivePricesEntity mPricesEntity;
    public PrivateLivePriceSetHelperInter(RespPrivateLivePricesEntity pricesEntity){
        this.mPricesEntity=pricesEntity;
    }

    public abstract List<Integer> getPricesList();
    public abstract String getPricesItemStr(int position);
    public abstract int getPricesItemColor(int position);
    public abstract int getPricesListSize();
}
