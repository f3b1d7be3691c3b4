/*
 * Requests interstitial ads for a load config; unlike the other managers here, it does not extend
 * IAdManager.
 */
package com.meta.android.jerry.manager;

import com.meta.android.jerry.protocol.LoadConfig;
import com.meta.android.jerry.protocol.ad.IMultiInterstitialAd;

public interface IMultiInterstitialAdManager {

    void load(LoadConfig config,IMultiInterstitialAd.IMultiInterstitialAdLoadListener listener,long loadTimeout);

}
