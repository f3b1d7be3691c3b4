/*
 * Abstract rewarded-video base built from an AdInfo through BaseAd; implementing IMultiVideoAd
 * lets subclasses appear in video load results.
 */
package com.meta.android.jerry.protocol.ad.multivideo.multireward;

import com.meta.android.jerry.protocol.ad.AdInfo;
import com.meta.android.jerry.protocol.ad.BaseAd;
import com.meta.android.jerry.protocol.ad.IMultiVideoAd;

/**
 * 多激励视频广告 代理类基类
 */
public abstract class JerrySplashToVideoAd extends BaseAd implements IMultiVideoAd {


    public JerrySplashToVideoAd(AdInfo adInfo) {
        super(adInfo);
    }

}
