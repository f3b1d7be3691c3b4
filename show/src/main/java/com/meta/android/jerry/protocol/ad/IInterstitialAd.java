/*
 * Contract for an interstitial ad: loading reports a list of ads or an int code with a message,
 * and showAd needs no container, only a listener and a ContextExtra.
 */
package com.meta.android.jerry.protocol.ad;

import com.meta.android.jerry.protocol.ContextExtra;

import java.util.List;

public interface IInterstitialAd {

    interface IInterstitialAdLoadListener {

        void onAdReceived(List<IInterstitialAd> ads);

        void onAdLoadFailed(int errorCode, String error);
    }

    interface InterstitialAdListener {
        void onShow();

        void onShowClick();

        void onShowError(int errorCode,String errorMsg);

        void onShowClose();
    }

    boolean isAdReady();

    /**
     * 展现插屏广告
     */
    void showAd(InterstitialAdListener listener, ContextExtra extra);
}
