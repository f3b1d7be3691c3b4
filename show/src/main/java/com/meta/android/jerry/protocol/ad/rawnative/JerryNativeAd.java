/*
 * Abstract base pairing BaseAd, built from an AdInfo, with INativeAd, the type JerryAdRenderer
 * renders.
 */
package com.meta.android.jerry.protocol.ad.rawnative;

import com.meta.android.jerry.protocol.ad.AdInfo;
import com.meta.android.jerry.protocol.ad.BaseAd;
import com.meta.android.jerry.protocol.ad.INativeAd;

public abstract class JerryNativeAd  extends BaseAd implements INativeAd{

    public JerryNativeAd(AdInfo adInfo) {
        super(adInfo);
    }

}
