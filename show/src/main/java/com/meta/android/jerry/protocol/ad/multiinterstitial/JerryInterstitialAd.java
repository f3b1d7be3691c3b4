/*
 * Abstract interstitial base that builds BaseAd from an AdInfo and implements
 * IMultiInterstitialAd, so subclasses fit the interstitial load listener's result list.
 */
package com.meta.android.jerry.protocol.ad.multiinterstitial;

import com.meta.android.jerry.protocol.ad.AdInfo;
import com.meta.android.jerry.protocol.ad.BaseAd;
import com.meta.android.jerry.protocol.ad.IMultiInterstitialAd;

/**
 * 插屏广告接口模板基类
 * 插屏基类需要实现{@link IMultiInterstitialAd}
 */
public abstract class JerryInterstitialAd extends BaseAd implements IMultiInterstitialAd {

    public JerryInterstitialAd(AdInfo adInfo) {
        super(adInfo);
    }



}
