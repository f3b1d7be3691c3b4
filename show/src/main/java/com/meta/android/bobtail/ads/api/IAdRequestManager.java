package com.meta.android.bobtail.ads.api;

import androidx.annotation.NonNull;

/**
 * Each load reports through its listener rather than by return value; both arguments are non-null.
 */
public interface IAdRequestManager {

  /**
   * Loads a splash ad; the result is delivered to the listener.
   *
   * @param requestParam Ad request entity
   * @param listener     Callback after Advertising request
   */
  void loadSplashAd(@NonNull AdRequestParam requestParam, @NonNull ISplashAd.SplashAdListener listener);

  /**
   * Loads a full screen video ad; the result is delivered to the listener.
   *
   * @param requestParam Ad request entity
   * @param listener     Callback after Advertising request
   */
  void loadFullScreenVideoAd(@NonNull AdRequestParam requestParam,
      @NonNull IFullScreenVideoAd.FullScreenVideoListener listener);

  /**
   * Loads a reward video ad; the result is delivered to the listener.
   *
   * @param requestParam Ad request entity
   * @param listener     Callback after Advertising request
   */
  void loadRewardVideoAd(@NonNull AdRequestParam requestParam,
      @NonNull IRewardVideoAd.RewardVideoListener listener);
}
