package com.ixnetor.community.lib_level_util;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.ixnetor.common.util.DefaultAccountUtils;
import com.ixnetor.community.lib_level_util.entity.RechargeHotData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RechargeHotDataTest {

    private static RechargeHotData.DataEntity item(String prices) {
        String json = "{\"rechargeMd5\":\"m\",\"data\":[{\"diamond\":60,\"pid\":\"diamond_60\",\"price\":[" + prices + "]}]}";
        return new Gson().fromJson(json, RechargeHotData.class).data.get(0);
    }

    /**
     * The price a recharge item shows follows the account's country; without a price for it the
     * US price (1), then the China price (86), then the first price is used.
     */
    @Test
    public void priceFollowsTheAccountCountryWithFallbacks() {
        String tw = "{\"rid\":1,\"country\":886,\"price\":\"60\"}";
        String us = "{\"rid\":2,\"country\":1,\"price\":\"1.99\"}";
        String cn = "{\"rid\":3,\"country\":86,\"price\":\"12\"}";
        String jp = "{\"rid\":4,\"country\":81,\"price\":\"250\"}";

        DefaultAccountUtils.setDefaultCountryCode("+886");
        assertEquals(1, item(cn + "," + us + "," + tw).getPriceEntityByCurrentCountry().rid);

        DefaultAccountUtils.setDefaultCountryCode("+66");
        assertEquals(2, item(cn + "," + us + "," + tw).getPriceEntityByCurrentCountry().rid);
        assertEquals(3, item(jp + "," + cn + "," + tw).getPriceEntityByCurrentCountry().rid);
        assertEquals(4, item(jp + "," + tw).getPriceEntityByCurrentCountry().rid);
    }
}
