package com.meta.android.bobtail.ads.api;

/**
 * The listener passed in receives the download progress and state for this click.
 */
public interface InternalClickCallback {

  /**
   * Continues handling of an ad click.
   *
   * @param listener Download progress and state callback
   */
  void postClick(InternalDownloadListener listener);
}
