package com.meta.android.jerry;

import com.meta.android.jerry.protocol.ad.BaseAd;

/**
 * <p>
 * Description: 广告即将过期回调
 */
public interface IAdWillExpiredCallback {

    /**
     * 广告即将过期，在开启了广告过期提前通知的功能下回调
     *
     * @param fromBaseAd 即将过期的广告
     */
    void onWillExpired(BaseAd fromBaseAd);
}
