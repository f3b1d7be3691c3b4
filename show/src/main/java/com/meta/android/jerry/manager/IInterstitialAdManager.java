/*
 * Loads interstitial ads for a LoadConfig and reports to a listener; unlike the banner and native
 * managers it does not extend IAdManager, so it has no fetch or preload.
 */
package com.meta.android.jerry.manager;

import com.meta.android.jerry.protocol.LoadConfig;
import com.meta.android.jerry.protocol.ad.IInterstitialAd;

public interface IInterstitialAdManager {

    /**
     * 插屏广告加载
     *
     * @param loadConfig                加载ID
     * @param interstitialAdLoadListener 加载回调
     */
    void load(LoadConfig loadConfig, IInterstitialAd.IInterstitialAdLoadListener interstitialAdLoadListener);
}
