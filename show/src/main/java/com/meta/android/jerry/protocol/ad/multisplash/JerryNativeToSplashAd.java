/*
 * Abstract splash base built from an AdInfo through BaseAd; implementing IMultiSplashAd lets
 * subclasses appear in the splash load listener's result list.
 */
package com.meta.android.jerry.protocol.ad.multisplash;

import com.meta.android.jerry.protocol.ad.AdInfo;
import com.meta.android.jerry.protocol.ad.BaseAd;
import com.meta.android.jerry.protocol.ad.IMultiSplashAd;

/**
 * 多开屏广告 代理类基类
 * 实现接口见{@link IMultiSplashAd}
 *
 */
public abstract class JerryNativeToSplashAd extends BaseAd implements IMultiSplashAd {
    public JerryNativeToSplashAd(AdInfo adInfo) {
        super(adInfo);
    }



}
