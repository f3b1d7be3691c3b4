/*
 * Joins BaseAd's expiry, price and reporting state with the IInterstitialAd contract; subclasses
 * implement the two loadAd overloads, the second adding an AdEventListener for lifecycle events.
 */
package com.meta.android.jerry.protocol.ad;

import android.content.Context;

import com.meta.android.jerry.protocol.LoadCallback;
import com.meta.android.jerry.protocol.LoadConfig;

public abstract class JerryInterstitialAd extends BaseAd implements IInterstitialAd {


    public JerryInterstitialAd(AdInfo adInfo) {
        super(adInfo);
    }

    public abstract void loadAd(Context context, LoadConfig adConfig, LoadCallback callback);

    public abstract void loadAd(Context context, LoadConfig adConfig, LoadCallback callback, AdEventListener eventListener);


}
