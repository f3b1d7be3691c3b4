/*
 * Loads one ad, taking a Context plus separate load and event callbacks.
 */
package com.meta.android.jerry.protocol.ad;

import android.content.Context;

import com.meta.android.jerry.protocol.LoadCallback;

public interface ILoadAd {
    void loadAd(Context activity,LoadCallback loadCallback,AdEventListener adEventListener);
}
