/*
 * Callbacks for launch, integer progress and finish of a download keyed by package, plus getters
 * describing it.
 */
package com.meta.android.bobtail.ads.api.listener;

public interface InternalDownloadListener {

    void onLaunch(String downloadPkg);

    void onDownloadProgress(String downloadPkg, int progress);

    void onDownloadFinish(String downloadPkg, boolean success);

    String getDownloadPkg();

    String getDownloadUrl();

    boolean isLaterStart();

    int getAdType();
}
