/*
 * Full-screen video ad type: bound to the skip-aware listener, delivered by
 * FullScreenVideoListener once loaded.
 */
package com.meta.android.bobtail.ads.api;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.meta.android.bobtail.ads.api.base.IBaseAdInfo;

public interface IFullScreenVideoAd extends
    IBaseAdInfo<IAdInteractionListener.IVideoAdInteractionListener.IFsVideoInteractionListener> {

  /**
   * config carries position, mute, orientation and skip settings.
   */
  void showAd(@NonNull Activity activity, AdVideoPlayParam config);

  interface FullScreenVideoListener extends
      IBaseAdInfo.AdLoadListener<IFullScreenVideoAd> {

  }
}
