package com.meta.android.bobtail.ads.api.ad;

import android.view.View;

import com.meta.android.bobtail.ads.api.base.IBaseAdInfo;
import com.meta.android.bobtail.ads.api.listener.IAdInteractionListener;

/**
 * A interface of banner ad
 */
public interface IBannerAd extends IBaseAdInfo<IAdInteractionListener.IBannerAdInteractionListener> {

    /**
     * Get banner view
     */
    View getBannerView();

    /**
     * Set package name of game
     *
     * @param packageName package name
     */
    void setPackageName(String packageName);

    /**
     * Set ad refresh time
     *
     * @param refreshTime refresh time
     */
    void setRefresh(final int refreshTime);

    /**
     * Banner ad load listener
     */
    public interface BannerLoadAdListener extends AdLoadListener<IBannerAd> {
    }
}
