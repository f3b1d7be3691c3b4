package com.meta.android.jerry.manager;

import com.meta.android.jerry.protocol.LoadConfig;
import com.meta.android.jerry.protocol.ad.IMultiVideoAd;

/**
 * 多激励视频管理类
 * 加载回调参考{@link com.meta.android.jerry.protocol.ad.IMultiVideoAd.IMultiVideoAdLoadListener}
 */
public interface IMultiVideoAdManager extends IAdManager {

    /**
     *  广告加载
     * @param loadConfig
     *          加载参数
     * @param listener
     *          广告回调 -> {@link com.meta.android.jerry.protocol.ad.IMultiVideoAd.IMultiVideoAdLoadListener}
     * @param loadTimeout
     *          加载超时时间
     */
    void load(LoadConfig loadConfig, IMultiVideoAd.IMultiVideoAdLoadListener listener, long loadTimeout);

}
