/*
 * Abstract interstitial base built from an AdInfo through BaseAd; implementing
 * IMultiInterstitialAd lets subclasses appear in interstitial load results beside
 * JerryInterstitialAd subclasses.
 */
package com.meta.android.jerry.protocol.ad.multiinterstitial;

import com.meta.android.jerry.protocol.ad.AdInfo;
import com.meta.android.jerry.protocol.ad.BaseAd;
import com.meta.android.jerry.protocol.ad.IMultiInterstitialAd;

/**
 * 插屏广告 代理类模板基类
 * 实现接口: {@link IMultiInterstitialAd}
 */




public abstract class  JerryNativeToInterstitialAd extends BaseAd implements IMultiInterstitialAd {

    public JerryNativeToInterstitialAd(AdInfo adInfo) {
        super(adInfo);

    }



}
