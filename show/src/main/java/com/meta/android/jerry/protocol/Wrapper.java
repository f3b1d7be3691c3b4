package com.meta.android.jerry.protocol;

import android.content.Context;

import com.meta.android.jerry.protocol.ad.AdInfo;
import com.meta.android.jerry.protocol.ad.JerryBannerAd;
import com.meta.android.jerry.protocol.ad.JerryInterstitialAd;
import com.meta.android.jerry.protocol.ad.rawnative.JerryNativeAd;
import com.meta.android.jerry.protocol.ad.multisplash.JerrySplashAd;
import com.meta.android.jerry.protocol.ad.multivideo.JerryVideoAd;
/**
 * 已适配的sdk封装类
 */
public interface Wrapper {

    /**
     * 实例id
     */
    String id();

    /**
     * 注入context
     */
    void setCurrentContext(Context context);

    /**
     * 初始化
     */
    void init(Context context,String appId,InitCallback initCallback);

    /**
     * sdk 是否初始化完成
     */
    boolean isInited();

    /**
     * 根据类型取得相应的bannerAd包装对象
     */
    JerryBannerAd getBannerAd(AdInfo adInfo);

    /**
     * 根据类型取得相应的激励视频广告包装对象
     */
    JerryVideoAd getRewardVideoAd(AdInfo adInfo);

    /**
     * 根据类型取得相应的全屏视频广告包装对象
     */
    JerryVideoAd getFullScreenVideoAd(AdInfo adInfo);

    /**
     * 根据类型取得相应的开屏广告包装对象
     */
    JerrySplashAd getSplashAd(AdInfo adInfo);

    /**
     * 根据类型取得相应的原生广告包装对象
     */
    JerryNativeAd getNativeAd(AdInfo adInfo);

    /**
     * 根据类型取得相应的插屏广告包装对象
     */
    JerryInterstitialAd getInterstitialAd(AdInfo adInfo);
}
