/*
 * Adds a listener-based banner load on top of the fetch and preload it inherits from IAdManager.
 */
package com.meta.android.jerry.manager;

import com.meta.android.jerry.protocol.LoadConfig;
import com.meta.android.jerry.protocol.ad.IBannerAd;

public interface IBannerAdManager extends IAdManager {

    /**
     * banner广告加载
     *
     * @param loadConfig 加载参数
     */
    void load(LoadConfig loadConfig, IBannerAd.IBannerAdLoadListener bannerAdLoadListener);

}
