package com.meta.android.bobtail.ads.api.base;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meta.android.bobtail.ads.api.ApkDownloadListener;
import com.meta.android.bobtail.ads.api.IAdInteractionListener;

/**
 * T ties each ad type to its matching interaction listener subtype.
 */
public interface IBaseAdInfo<T extends IAdInteractionListener> {

  /**
   * Whether the ad has expired.
   *
   * @return true expired false not expired
   */
  boolean isAdExpired();

  /**
   * Readiness to show the ad; reported separately from isAdExpired.
   */
  boolean isAdReady();

  /**
   * Sets the download listener
   *
   * @param downloadListener Providing a download listening callback
   */
  void setApkDownLoadListener(@NonNull ApkDownloadListener downloadListener);

  /**
   * Ad-interactive monitoring
   *
   * @param listener The ad interaction listener
   */
  void setInteractionListener(@NonNull T listener);

  /**
   * T is the ad type delivered on a successful load.
   */
  interface AdLoadListener<T extends IBaseAdInfo<?>> {

    /**
     * Called when the ad is loaded.
     *
     * @param ad the loaded ad
     */
    @MainThread
    void onAdLoaded(@Nullable T ad);

    /**
     * errorCode represents an Ad error code, msg is the description of the error code
     *
     * @param errorCode Error encoding
     * @param msg Error message
     */
    @MainThread
    void onError(int errorCode, String msg);
  }
}
