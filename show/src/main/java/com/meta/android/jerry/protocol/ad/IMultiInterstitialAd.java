/*
 * Interstitial ad contract: callers can check readiness, then show with a listener and extra
 * context. A load delivers a list of interstitials through the nested load listener. The nested
 * show listener adds no events beyond the shared show callbacks.
 */
package com.meta.android.jerry.protocol.ad;

import com.meta.android.jerry.protocol.ContextExtra;

import java.util.List;

public interface IMultiInterstitialAd {

    /**
     * 方法判断广告是否可用
     * @return
     *  true ---> 广告可用
     *  false ---> 广告不可用
     */
    boolean isAdReady();

    /**
     * 展示多插屏
     */
    void showAd(IMultiInterstitialAdListener listener, ContextExtra extraInfo);

    /**
     * 多插屏请求加载回调
     */
    interface IMultiInterstitialAdLoadListener  extends IMultiAdLoadListener {
        /**
         * 广告加载成功回调
         * @param ad
         */
        void onAdReceived(List<IMultiInterstitialAd> ad);

    }

    /**
     * 多插屏广告展示接口
     */
    interface IMultiInterstitialAdListener extends IMultiAdListener {

    }

}
