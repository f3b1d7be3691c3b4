package com.meta.android.bobtail.ads.api.listener;

/**
 * Download apk callback
 */
public interface ApkDownloadListener {
    /**
     * File download start
     *
     * @param downloadUrl url
     * @param fileName    file name
     */
    void onDownloadStart(String downloadUrl, String fileName);

    /**
     * Download progress
     *
     * @param downloadUrl  url
     * @param fileName     file name
     * @param currentBytes current bytes
     * @param totalBytes   total bytes
     */
    void onDownloadProgress(String downloadUrl, String fileName, long currentBytes,
                            long totalBytes);

    /**
     * Download success
     *
     * @param downloadUrl url
     * @param fileName    file name
     */
    void onDownloadSuccess(String downloadUrl, String fileName);

    /**
     * Download failed
     *
     * @param downloadUrl url
     * @param fileName    file name
     * @param code        error code
     * @param message     error message
     */
    void onDownloadFailed(String downloadUrl, String fileName, int code, String message);
}
