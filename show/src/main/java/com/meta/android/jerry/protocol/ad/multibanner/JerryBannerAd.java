/*
 * Abstract banner base that builds BaseAd from an AdInfo and implements IMultiBannerAd, so
 * subclasses fit the banner load listener's result list.
 */
package com.meta.android.jerry.protocol.ad.multibanner;

import com.meta.android.jerry.protocol.ad.AdInfo;
import com.meta.android.jerry.protocol.ad.BaseAd;
import com.meta.android.jerry.protocol.ad.IMultiBannerAd;

/**
 * Banner 广告模板基类
 * 需要实现{@link IMultiBannerAd}接口
 */
public abstract class JerryBannerAd extends BaseAd implements IMultiBannerAd  {
    public JerryBannerAd(AdInfo adInfo) {
        super(adInfo);
    }
}
