package com.meta.android.jerry.manager;

import com.meta.android.jerry.protocol.LoadConfig;
import com.meta.android.jerry.protocol.ad.BaseAd;

import java.util.List;

/**
 * Both methods take the same LoadConfig; preload only warms the cache and returns nothing.
 */
public interface IAdManager {

    /**
     * @param config 加载参数
     * @param <T>    广告
     * @return 广告列表
     */
    <T extends BaseAd> List<T> fetch(LoadConfig config);

    /**
     * 起调单元缓存，为了缓存进一步的ad load
     *
     * @param config 加载参数
     */
    void preload(final LoadConfig config);
}
