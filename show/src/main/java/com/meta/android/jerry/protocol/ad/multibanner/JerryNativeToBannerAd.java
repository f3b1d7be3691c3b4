/*
 * Abstract banner base built from an AdInfo through BaseAd and implementing IMultiBannerAd, so
 * subclasses can appear in banner load results.
 */
package com.meta.android.jerry.protocol.ad.multibanner;

import com.meta.android.jerry.protocol.ad.AdInfo;
import com.meta.android.jerry.protocol.ad.BaseAd;
import com.meta.android.jerry.protocol.ad.IMultiBannerAd;

/**
 * Banner广告代理类模板基类
 */
public abstract class JerryNativeToBannerAd extends BaseAd implements IMultiBannerAd {

    public JerryNativeToBannerAd(AdInfo adInfo) {
        super(adInfo);


    }



}
