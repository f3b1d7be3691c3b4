package com.meta.android.jerry.protocol.ad;

import java.util.List;

/** A native (raw) ad of the aggregator; INativeAdManager loads them. */
public interface INativeAd {

    interface INativeAdLoadListener {
        void onAdReceived(List<INativeAd> ads);

        void onAdLoadFailed(String error);
    }

    boolean isAdReady();
}
