package com.meta.android.bobtail.ads.api;

/**
 * Callbacks share the (pkg, url) argument order, while the javadoc lists url first.
 */
public interface ApkDownloadListener {

  /**
   * Download Start
   *
   * @param url downloaded url
   * @param pkg Downloaded package
   */
  void onDownloadStart(String pkg, String url);

  /**
   * Download progress
   *
   * @param url downloaded url
   * @param pkg Downloaded package
   * @param current Current size
   * @param total Total Size
   */
  void onDownloadProgress(String pkg, String url, long current, long total);

  /**
   * Download complete
   *
   * @param url downloaded url
   * @param pkg Downloaded package
   */
  void onDownloadSuccess(String pkg, String url);

  /**
   * Download Failed
   *
   * @param url downloaded url
   * @param pkg Downloaded package
   * @param code Download error code
   * @param msg Error message
   */
  void onDownloadFailed(String pkg, String url, int code, String msg);
}
