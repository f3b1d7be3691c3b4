package com.meta.android.bobtail.ads.api.base;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.meta.android.bobtail.ads.api.ad.IBannerAd;
import com.meta.android.bobtail.ads.api.ad.IFullScreenVideoAd;
import com.meta.android.bobtail.ads.api.ad.IRewardVideoAd;
import com.meta.android.bobtail.ads.api.ad.ISplashAd;
import com.meta.android.bobtail.ads.api.param.AdRequestParam;

/**
 * Loads each ad type and reports the result to a listener of the matching ad type. Only banner
 * loading takes an Activity; the others need just the request parameter.
 */
public interface IAdRequestManager {

    /**
     * Load banner ad
     *
     * @param param    ad parameter
     * @param listener ad load listener
     */
    void loadBannerAd(Activity activity, @NonNull AdRequestParam param,
                      @NonNull IBannerAd.BannerLoadAdListener listener);


    /**
     * Load reward video ad
     *
     * @param param    ad parameter
     * @param listener ad load listener
     */
    void loadRewardVideoAd(@NonNull AdRequestParam param,
                           @NonNull IRewardVideoAd.RewardVideoListener listener);

    /**
     * Load full screen video ad
     *
     * @param param    ad parameter
     * @param listener ad load listener
     */
    void loadFullScreenVideoAd(@NonNull AdRequestParam param,
                               @NonNull IFullScreenVideoAd.FullScreenVideoListener listener);

    /**
     * Load splash ad
     *
     * @param param    ad parameter
     * @param listener ad load listener
     */
    void loadSplashAd(@NonNull AdRequestParam param, @NonNull ISplashAd.SplashAdListener listener);

}
