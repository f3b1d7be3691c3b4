package com.meta.android.bobtail.component.download;

import java.io.File;

public interface DownloadListener {
    void onDownloadStart();

    void onDownloadProgress(long downloadSize, long fileSize);

    void onDownloadFailed(int errorCode, String errorMsg);

    void onDownloadSuccess(File file);
}
