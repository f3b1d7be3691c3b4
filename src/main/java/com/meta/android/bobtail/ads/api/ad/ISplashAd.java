package com.meta.android.bobtail.ads.api.ad;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.meta.android.bobtail.ads.api.base.IBaseAdInfo;
import com.meta.android.bobtail.ads.api.listener.IAdInteractionListener;

/**
 * Splash ad
 */
public interface ISplashAd extends IBaseAdInfo<IAdInteractionListener.ISplashAdInteractionListener> {

    /**
     * Get splash view
     *
     * @param activity splash activity
     */
    @NonNull
    View getSplashView(Activity activity);

    /**
     * Splash ad load listener
     */
    public interface SplashAdListener extends AdLoadListener<ISplashAd> {
        /**
         * Time out
         */
        public void onTimeout();
    }
}
