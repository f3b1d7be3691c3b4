package com.meta.android.bobtail.ads.api.ad;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.meta.android.bobtail.ads.api.base.IBaseAdInfo;
import com.meta.android.bobtail.ads.api.listener.IAdInteractionListener;
import com.meta.android.bobtail.ads.api.param.AdVideoPlayParam;

/**
 * A interface of reward video ad
 */
public interface IRewardVideoAd
        extends IBaseAdInfo<IAdInteractionListener.IVideoAdInteractionListener.IRewardVideoInteractionListener> {

    /**
     * Show video ad
     */
    void showAd(@NonNull Activity activity, AdVideoPlayParam param);

    /**
     * Reward video ad load listener
     */
    public interface RewardVideoListener extends AdLoadListener<IRewardVideoAd> {
    }
}
