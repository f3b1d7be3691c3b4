package com.meta.android.jerry.manager;

import com.meta.android.jerry.protocol.LoadConfig;
import com.meta.android.jerry.protocol.ad.INativeAd;

/**
 * Adds a listener-based native ad load on top of the fetch and preload it inherits from
 * IAdManager.
 */
public interface INativeAdManager extends IAdManager {

    /**
     * 原生广告加载
     *
     * @param loadConfig           加载ID
     * @param nativeAdLoadListener 加载回调
     */
    void load(LoadConfig loadConfig, INativeAd.INativeAdLoadListener nativeAdLoadListener);
}
