/*
 * Contract for a banner ad: a load listener receives a list of banners or an error string, and
 * showAd renders one into a given ViewGroup while reporting to a BannerAdListener.
 */
package com.meta.android.jerry.protocol.ad;

import android.view.ViewGroup;

import com.meta.android.jerry.protocol.ContextExtra;

import java.util.List;

public interface IBannerAd {

    interface IBannerAdLoadListener {

        void onAdReceived(List<IBannerAd> ads);

        void onAdLoadFailed(String error);
    }
    interface BannerAdListener {
        void onShow();

        void onShowClick();

        void onShowClose();

        void onShowError(String errorMsg);
    }

    boolean isAdReady();

    /**
     * 设置 banner 刷新时间
     */
    void setRefresh(int second);

    void showAd(ViewGroup viewGroup, BannerAdListener bannerAdListener, ContextExtra extra);

}
