package com.meta.android.jerry.wrapper.tencent.interstitialAd;

import com.meta.android.jerry.protocol.ad.IInterstitialAd;

import java.io.File;

/**
 * A Tencent interstitial ad the wrapper loaded: its image and the listener of its show. The
 * wrapper keeps it in AdCache under its unique id and opens TencentInterstitialAdActivity with it.
 */
public class InterstitialAd {

    public final String uniqueId;
    public final File image;
    public final IInterstitialAd.InterstitialAdListener listener;

    public InterstitialAd(String uniqueId, File image, IInterstitialAd.InterstitialAdListener listener) {
        this.uniqueId = uniqueId;
        this.image = image;
        this.listener = listener;
    }
}
