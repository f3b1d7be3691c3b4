package com.meta.android.jerry.wrapper.tencent.interstitialAd;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

/**
 * Shows an interstitial ad over its screen: its show, a tap on it and its close are told to the
 * ad's listener; closing it also closes the screen.
 */
public class InterstitialAdDialog extends Dialog {

    private final InterstitialAd ad;
    private final InterstitialAdView.DialogCallback callback;

    public InterstitialAdDialog(Activity activity, InterstitialAd ad, InterstitialAdView.DialogCallback callback) {
        super(activity);
        this.ad = ad;
        this.callback = callback;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new InterstitialAdView(getContext(), ad, v -> ad.listener.onShowClick(), v -> {
            dismiss();
            ad.listener.onShowClose();
            callback.finish();
        }));
        setOnShowListener(d -> ad.listener.onShow());
    }
}
