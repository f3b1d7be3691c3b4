package com.meta.android.jerry.manager;

import android.app.Application;
import android.content.Context;

import com.meta.android.jerry.JerryStatsListener;
import com.meta.android.jerry.SdkConfig;
import com.meta.android.jerry.bean.AdPlacement;

/**
 * Obtained through JerryApi.get, which always returns the same instance.
 */
public interface IAgentJerry {

    /**
     * transferInterModelPos.
     *
     * @param pos int
     * @return int
     */
    int transferInterModelPos(int pos);

    /**
     * 全局Context信息
     *
     * @return Context
     */
    Context getContext();

    /**
     * 开屏广告管理器
     *
     * @return 开屏广告管理器
     */
    ISplashAdManager getSplashAdManager();

    /**
     * 多开屏广告管理器（按广告位）
     *
     * @return 多开屏广告管理器
     */
    IMultiSplashAdManager getMultiSplashAdManager();

    /**
     * 插屏广告加载管理器
     *
     * @return 插屏广告加载管理器
     */
    IInterstitialAdManager getInterstitialAdManager();

    /**
     * 原生广告管理器
     *
     * @return 原生广告管理器
     */
    INativeAdManager getNativeAdManager();

    /**
     * banner 管理
     *
     * @return BannerAdManager
     */
    IBannerAdManager getBannerAdManager();

    /**
     * 激励视屏管理
     *
     * @return IVideoAdManager
     */
    IVideoAdManager getVideoAdManger();


    /**
     * 初始化
     */
    void init(Application application, SdkConfig sdkConfig);


    /**
     * 初始化
     *
     * @param statsListener 统计点回报监听
     */
    void init(Application application, SdkConfig sdkConfig, JerryStatsListener statsListener);

    /**
     * 初始化渠道联营
     *
     * @param adPlacement 广告位信息
     */
    void initJointOperationAds(AdPlacement adPlacement);
}
