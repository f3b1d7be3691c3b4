/*
 * BaseAdListener that ignores the expired event and forwards only the will-expire event to the
 * shared IAdWillExpiredCallback, when one is set.
 */
package com.meta.android.jerry;

import com.meta.android.jerry.protocol.ad.BaseAd;

import sdk.core.internal.ad.impl.agent.AdCallbackHolder;

/**
 * 空广告监听的BaseAdListener
 */
public class DefaultBaseAdListenerProxy implements BaseAd.BaseAdListener {

    @Override
    public void onAdWillExpired(BaseAd fromBaseAd) {
        // Read on every call, so a callback set or cleared later takes effect.
        IAdWillExpiredCallback callback = AdCallbackHolder.Holder.INSTANCE.willExpiredCallback;
        if (callback != null) {
            callback.onWillExpired(fromBaseAd);
        }
    }


    @Override
    public void onAdExpired(BaseAd fromBaseAd) {
    }
}
