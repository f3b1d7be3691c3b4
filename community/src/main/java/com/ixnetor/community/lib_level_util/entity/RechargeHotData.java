/*
 * Recharge hot data: each option carries diamond counts, a product id and a per-country price
 * list. getPriceEntityByCurrentCountry picks a price by trying the account's default country code
 * first, then fixed codes, then the first entry. Both lookups log every country they compare.
 */
package com.ixnetor.community.lib_level_util.entity;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.DefaultAccountUtils;

import java.util.Iterator;
import java.util.List;

public class RechargeHotData extends BaseHotDataBean {

    static final String[] MONEY_NAME = {"\u00a5", "$", "HKD", "NT$"};
    public String rechargeMd5;
    public List<DataEntity> data;

    /**
     * One recharge option; price holds one entry per country, and the lookups below read only that
     * list.
     */
    public static class DataEntity {

        public int diamond;
        public int addnum;
        public int isdouble;
        public int freenum;
        public String pid;
        public int sale;
        public List<PriceEntity> price;

        /**
         * Fallback order: the default country code, then code 1, then code 86, then the first list
         * entry, and null if the list is null or empty. For example, with the default country 852
         * and prices for 86 and 1, no entry matches 852, code 1 matches, and that entry is
         * returned even though 86 is also present.
         */
        public PriceEntity getPriceEntityByCurrentCountry() {

            // The target code comes from the account's default country and is compared with
            // PriceEntity.country by int equality.
            int country = DefaultAccountUtils.getDefaultCountryCodeInt();
            LogUtils.e("target country-->>"  +country);
            PriceEntity priceEntity = getPriceEntityByCountryCode(country);
            if (priceEntity!= null ) {
                return priceEntity;
            }else {
                if (CollectionsUtils.isNotEmpty(price)){
                    for (PriceEntity en  :
                            price) {
                        LogUtils.e("country-->>"+en.country);
                        if (en.country == country) {
                            priceEntity =  en;
                            break;
                        }
                    }
                }
                if (priceEntity != null) {
                    return priceEntity;
                }else {
                    // fall back to country code 1, then 86, then the first price
                    priceEntity = getPriceEntityByCountryCode(1);
                    if (priceEntity!= null ) {
                        return priceEntity;
                    }
                    priceEntity = getPriceEntityByCountryCode(86);
                    if (priceEntity!= null ) {
                        return priceEntity;
                    }
                    // At this point every lookup has failed, so priceEntity is null; returning it
                    // avoids calling get(0) on a null or empty list.
                    if (CollectionsUtils.isEmpty(price)){
                        return  priceEntity;
                    }
                    return price.get(0);
                }
            }

        }

        /**
         * Returns the first entry whose country equals the argument, or null when nothing matches
         * or the list is null or empty.
         */
        public PriceEntity getPriceEntityByCountryCode(int country) {
            LogUtils.e("target country-->>"+country);
            PriceEntity result = null;
            if (CollectionsUtils.isNotEmpty(price)){
                for (PriceEntity en  :
                        price) {
                    LogUtils.e("country-->>"+en.country);
                    if (en.country == country) {
                        result =  en;
                        break;
                    }
                }
            }
            return result;
        }


        /**
         * price is kept as a String, so nothing here parses or formats it; currency and country
         * say which market the entry belongs to.
         */
        public static class PriceEntity {
            public int rid;
            public String currency;
            public int country ;
            public String price;
        }
    }
}
