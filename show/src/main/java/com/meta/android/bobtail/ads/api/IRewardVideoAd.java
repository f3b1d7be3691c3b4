/*
 * Reward video ad type: bound to the listener that adds onVideoReward, delivered by
 * RewardVideoListener once loaded.
 */
package com.meta.android.bobtail.ads.api;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.meta.android.bobtail.ads.api.base.IBaseAdInfo;

public interface IRewardVideoAd extends
    IBaseAdInfo<IAdInteractionListener.IVideoAdInteractionListener.IRewardVideoInteractionListener> {

  /**
   * config sets position, mute, orientation and skipping.
   */
  void showAd(@NonNull Activity activity, AdVideoPlayParam config);

  interface RewardVideoListener extends
      IBaseAdInfo.AdLoadListener<IRewardVideoAd> {

  }
}
