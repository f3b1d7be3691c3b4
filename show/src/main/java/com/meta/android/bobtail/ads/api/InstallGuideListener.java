package com.meta.android.bobtail.ads.api;

import android.app.Activity;

/**
 * Listener for app download and installation from the install guide
 */
public interface InstallGuideListener {

  /**
   * Download button click
   *
   * @param adid Ad id
   * @param actName active name
   * @param packageName App package name
   */
  void onClickDownload(Activity activity, String adid, String actName, String packageName);

  /**
   * Download started
   *
   * @param adid Ad id
   * @param actName active name
   * @param packageNameOrUrl App package name
   */
  void onDownloadStart(String adid, String actName, String packageNameOrUrl);

  /**
   * Download progress
   *
   * @param adid Ad id
   * @param actName active name
   * @param packageNameOrUrl App package name
   * @param currentSize Current byte count
   * @param totalSize Total byte count
   */
  void onDownloadProgress(String adid, String actName, String packageNameOrUrl,
      long currentSize, long totalSize);

  /**
   * Download result
   *
   * @param adid Ad id
   * @param actName active name
   * @param packageNameOrUrl App package name
   * @param fileExist Whether the file exists or not
   */
  void onDownloadFinish(String adid, String actName, String packageNameOrUrl, boolean fileExist);

  /**
   * Installation in progress
   *
   * @param adid Ad id
   * @param actName active name
   * @param packageName App package name
   */
  void onInstalling(String adid, String actName, String packageName);

  /**
   * Installation complete
   *
   * @param adid Ad id
   * @param actName active name
   * @param packageName App package name
   */
  void onInstalled(String adid, String actName, String packageName);
}
