package com.meta.android.jerry.manager;

import com.meta.android.jerry.protocol.LoadConfig;
import com.meta.android.jerry.protocol.ad.IVideoAd;

/**
 * The second load adds a timeout in milliseconds; the first takes no timeout argument.
 */
public interface IVideoAdManager extends IAdManager {

    /**
     * 激励广告视频加载
     *
     * @param loadConfig 加载ID
     * @param listener   加载回调
     */
    void load(LoadConfig loadConfig, IVideoAd.IVideoAdLoadListener listener);

    /**
     * 激励广告视频加载
     *
     * @param loadConfig 加载ID
     * @param listener   加载回调
     */
    void load(LoadConfig loadConfig, IVideoAd.IVideoAdLoadListener listener, long timeoutMillis);
}
