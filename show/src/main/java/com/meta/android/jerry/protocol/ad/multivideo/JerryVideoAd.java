/*
 * Abstract video base that builds BaseAd from an AdInfo and implements IMultiVideoAd, so
 * subclasses fit video load results.
 */
package com.meta.android.jerry.protocol.ad.multivideo;

import com.meta.android.jerry.protocol.ad.AdInfo;
import com.meta.android.jerry.protocol.ad.BaseAd;
import com.meta.android.jerry.protocol.ad.IMultiVideoAd;

/**
 * 多激励视频模板基类
 */
public abstract class JerryVideoAd extends BaseAd implements IMultiVideoAd {
    public JerryVideoAd(AdInfo adInfo) {
        super(adInfo);
    }





}
