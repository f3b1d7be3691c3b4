package com.meta.android.bobtail.ads.api;

/**
 * Progress is an int percentage-like value, unlike the byte counts in ApkDownloadListener.
 */
public interface InternalDownloadListener {

  /**
   * Download progress callback
   *
   * @param packageName App Package Name
   * @param progress Download progress
   */
  void onDownloadProgress(String packageName, int progress);

  /**
   * Download completion callback
   *
   * @param packageName App Package Name
   * @param isSuccess Download Completed Success or Failure
   */
  void onDownloadFinish(String packageName, boolean isSuccess);

  /**
   * @return whether the app is started later after downloading
   */
  boolean isLaterStart();

  /**
   * @return package name of the downloaded app
   */
  String getDownloadPkg();

  /**
   * @return Download url
   */
  String getDownloadUrl();

  /**
   * Launches the installed app.
   *
   * @param packageName App Package Name
   */
  void onLaunch(String packageName);
}
