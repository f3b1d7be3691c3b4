/*
 * Declares a full-screen video ad whose interaction listener type adds skip callbacks, a showAd
 * method taking an Activity and play parameters, and a load listener typed to this ad.
 */
package com.meta.android.bobtail.ads.api.ad;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.meta.android.bobtail.ads.api.base.IBaseAdInfo;
import com.meta.android.bobtail.ads.api.listener.IAdInteractionListener;
import com.meta.android.bobtail.ads.api.param.AdVideoPlayParam;

public interface IFullScreenVideoAd
        extends IBaseAdInfo<IAdInteractionListener.IVideoAdInteractionListener.IFsVideoInteractionListener> {

    /**
     * Show video ad
     */
    void showAd(@NonNull Activity activity, AdVideoPlayParam param);

    /**
     * Full screen video ad load listener
     */
    interface FullScreenVideoListener extends AdLoadListener<IFullScreenVideoAd> {

    }
}
