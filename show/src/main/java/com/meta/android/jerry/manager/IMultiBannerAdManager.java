/*
 * Requests banner ads for a load config; the banner load listener receives results, and a load
 * timeout value is passed along.
 */
package com.meta.android.jerry.manager;

import com.meta.android.jerry.protocol.LoadConfig;
import com.meta.android.jerry.protocol.ad.IMultiBannerAd;

public interface IMultiBannerAdManager extends IAdManager {

    void load(LoadConfig config,IMultiBannerAd.IMultiBannerAdLoadListener listener,long loadTimeout);


}
