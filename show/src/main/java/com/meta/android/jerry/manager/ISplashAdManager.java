package com.meta.android.jerry.manager;

import android.app.Activity;
import android.view.ViewGroup;

import com.meta.android.jerry.protocol.ad.ISplashAd;

/**
 * Does not extend IAdManager; it is driven through show, isAdReady and prepareSplashAd.
 */
public interface ISplashAdManager {

    /**
     * 开屏广告展示
     *
     * @param activity       Activity
     * @param containerView  容器VIew
     * @param splashAdListener 回调
     */
    void show(Activity activity, ViewGroup containerView, ISplashAd.SplashAdListener splashAdListener);

    /**
     * 开屏广告展示
     *
     * @param activity       Activity
     * @param containerView  容器VIew
     * @param splashAdListener 回调
     */
    void show(Activity activity, ViewGroup containerView, ISplashAd.SplashAdListener splashAdListener, boolean isAutoReload);


    /**
     * 是否准备好
     *
     * @return 是否准备好
     */
    boolean isAdReady();

    /**
     * Starts getting a splash ad ready before show is called.
     */
    void prepareSplashAd();

}
