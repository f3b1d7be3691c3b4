/*
 * Splash ad type whose content is a View the caller places itself, loaded through
 * SplashAdListener.
 */
package com.meta.android.bobtail.ads.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.meta.android.bobtail.ads.api.base.IBaseAdInfo;

public interface ISplashAd extends
    IBaseAdInfo<IAdInteractionListener.ISplashAdInteractionListener> {

  @NonNull
  View getSplashView();

  interface SplashAdListener extends
      IBaseAdInfo.AdLoadListener<ISplashAd> {

    /**
     * Reported when loading times out, besides onAdLoaded and onError.
     */
    void onTimeout();
  }
}
