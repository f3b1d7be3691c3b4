/*
 * Keeps one process-wide ranking region value, created lazily by the holder class on the first
 * getInstance call.
 */
package com.ixnetor.community.biz_rank_list.utils;

import android.annotation.SuppressLint;

import com.ixnetor.common.helper.AccountInfoUtils;

/**
 * 排行榜地区
 */
public class RankListRegionHelper {

    /**
     * Starts at 2 until setRegion or reset changes it; reset replaces it with the account's
     * current language code.
     */
    private int region = 2;

    public static RankListRegionHelper getInstance() {
        return RankListRegionHelper.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        private static RankListRegionHelper instance = new RankListRegionHelper();
    }

    public int getRegion() {
        return region;
    }

    public void setRegion(int region) {
        this.region = region;
    }

    public void reset() {
        region = AccountInfoUtils.getCurrentLanguage();
    }
}
