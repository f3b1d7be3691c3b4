package com.meta.android.bobtail.ads.api.listener;

import android.app.Activity;

/**
 * Apk download and install listener
 */
public interface InstallGuideListener {

    /**
     * Click apk download button
     *
     * @param activity    Current activity
     * @param downloadUrl url
     * @param packageName application package name
     * @param appName     application name
     */
    void onClickDownload(Activity activity, String downloadUrl, String packageName, String appName);

    /**
     * apk Download start
     *
     * @param downloadUrl url
     * @param packageName application package name
     * @param appName     application name
     */
    void onDownloadStart(String downloadUrl, String packageName, String appName);

    /**
     * Apk download progress
     *
     * @param downloadUrl  url
     * @param packageName  application package name
     * @param appName      application name
     * @param currentBytes current bytes
     * @param totalBytes   total bytes
     */
    void onDownloadProgress(String downloadUrl, String packageName, String appName, long currentBytes,
                            long totalBytes);

    /**
     * Download apk finish
     *
     * @param downloadUrl url
     * @param packageName application package name
     * @param appName     application name
     * @param isSuccess   true:success，false:failed
     */
    void onDownloadFinish(String downloadUrl, String packageName, String appName, boolean isSuccess);

    /**
     * Apk installing
     *
     * @param downloadUrl url
     * @param packageName application package name
     * @param appName     application name
     */
    void onInstalling(String downloadUrl, String packageName, String appName);

    /**
     * Apk installed
     *
     * @param downloadUrl url
     * @param packageName application package name
     * @param appName     application name
     */
    void onInstalled(String downloadUrl, String packageName, String appName);

}
