/*
 * Single hook that hands an InternalDownloadListener to the implementer on click.
 */
package com.meta.android.bobtail.ads.api.listener;

public interface InternalClickCallback {
    void postClick(InternalDownloadListener downloadListener);
}
