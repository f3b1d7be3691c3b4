/*
 * Abstract full-screen base built from an AdInfo through BaseAd; it uses the same IMultiVideoAd
 * contract as the rewarded-video bases.
 */
package com.meta.android.jerry.protocol.ad.multivideo.multifullscreen;

import com.meta.android.jerry.protocol.ad.AdInfo;
import com.meta.android.jerry.protocol.ad.BaseAd;
import com.meta.android.jerry.protocol.ad.IMultiVideoAd;

/**
 * 全屏视频模板基类（代理类）
 */
public  abstract  class JerryNativeToFullScreenVideoAd extends BaseAd  implements IMultiVideoAd {

    public JerryNativeToFullScreenVideoAd(AdInfo adInfo) {
        super(adInfo);
    }

}
