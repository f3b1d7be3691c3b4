/*
 * Contract for a splash ad shown into a ViewGroup, with or without a ContextExtra; its listener
 * adds skip and countdown callbacks to show, click, error and close, and isShown reports a shown
 * flag alongside isAdReady.
 */
package com.meta.android.jerry.protocol.ad;

import android.view.ViewGroup;

import com.meta.android.jerry.protocol.ContextExtra;

import java.util.List;

public interface ISplashAd {

    interface ISplashAdLoadListener {

        void onAdReceived(List<ISplashAd> ads);

        void onAdLoadFailed(String error);
    }

    interface SplashAdListener {

        void onShow();

        void onShowClick();

        void onShowError(int errorCode, String errorMsg);

        void onShowClose();

        /**
         * 开屏广告点击跳过
         */
        void onShowSkip();

        /**
         * 剩余时间
         */
        void onShowTick(long leftSeconds);

    }

    boolean isAdReady();

    boolean isShown();

    /**
     * 展现开屏
     */
    void showAd(ViewGroup viewGroup, SplashAdListener listener);

    /**
     * 展现开屏
     */
    void showAd(ViewGroup viewGroup, SplashAdListener listener, ContextExtra extra);
}
