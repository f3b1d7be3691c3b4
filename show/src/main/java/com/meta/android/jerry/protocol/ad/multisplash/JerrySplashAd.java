/*
 * Abstract splash base that builds BaseAd from an AdInfo and implements IMultiSplashAd, so
 * subclasses fit splash load results.
 */
package com.meta.android.jerry.protocol.ad.multisplash;

import com.meta.android.jerry.protocol.ad.AdInfo;
import com.meta.android.jerry.protocol.ad.BaseAd;
import com.meta.android.jerry.protocol.ad.IMultiSplashAd;

/**
 * 多开屏代理类基类
 * 继承关系见{@link IMultiSplashAd}
 *
 */
public abstract class JerrySplashAd extends BaseAd implements IMultiSplashAd {
    public JerrySplashAd(AdInfo adInfo) {
        super(adInfo);
    }

}
