/*
 * Registers Klevin as the "klevin" network. init starts the Klevin SDK with the given app id and
 * reports the outcome through InitCallback. getRewardVideoAd returns a fresh KlevinVideoAd, and
 * every other ad getter returns null. The initialized flag links init, the SDK's callbacks and
 * isInited.
 */
package com.meta.android.jerry.wrapper.klevin;

import android.content.Context;

import androidx.annotation.Keep;

import com.meta.android.jerry.protocol.InitCallback;
import com.meta.android.jerry.protocol.Wrapper;
import com.meta.android.jerry.protocol.ad.AdInfo;
import com.meta.android.jerry.protocol.ad.multibanner.JerryBannerAd;
import com.meta.android.jerry.protocol.ad.multibanner.JerryNativeToBannerAd;
import com.meta.android.jerry.protocol.ad.multiinterstitial.JerryInterstitialAd;
import com.meta.android.jerry.protocol.ad.multiinterstitial.JerryNativeToInterstitialAd;
import com.meta.android.jerry.protocol.ad.multisplash.JerryNativeToSplashAd;
import com.meta.android.jerry.protocol.ad.multisplash.JerrySplashAd;
import com.meta.android.jerry.protocol.ad.multivideo.JerryVideoAd;
import com.meta.android.jerry.protocol.ad.multivideo.multireward.JerryNativeToVideoAd;
import com.meta.android.jerry.protocol.ad.multivideo.multireward.JerrySplashToVideoAd;
import com.meta.android.jerry.protocol.ad.rawnative.JerryNativeAd;
import com.meta.android.sdk.common.log.LoggerHelper;
import com.tencent.klevin.KlevinConfig;
import com.tencent.klevin.KlevinManager;
import com.tencent.klevin.listener.InitializationListener;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public class KlevinWrapper implements Wrapper {

    private static final String TAG = "KlevinWrapper";
    /**
     * Replaced by init and setCurrentContext; held weakly so a stored Activity can still be
     * collected.
     */
    private WeakReference<Context> activityContext;
    /**
     * Changed only in the SDK callbacks, so it stays false while initialization is pending and
     * after an error.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);

    public KlevinWrapper() {
    }

    @Override
    public String id() {
        return "klevin";
    }

    /**
     * The early return applies only after a success; a call made before the SDK answers, or after
     * onError, starts another initialization.
     */
    @Override
    public void init(Context context, String mediaId, final InitCallback initCallback) {
        LoggerHelper.getInstance().d(TAG, "init", mediaId);
        if (initialized.get()) {
            return;
        }
        activityContext = new WeakReference<>(context);
        KlevinConfig klevinConfig = new KlevinConfig.Builder()
                .appId(mediaId)
                .directDownloadNetworkType(31)
                .debugMode(false)
                .build();
        KlevinManager.init(context, klevinConfig, new InitializationListener() {

            // Identifier results are ignored and change neither the callback nor the flag.
            @Override
            public void onIdentifier(boolean b, String s) {
            }

            @Override
            public void onError(int code, String message) {
                if (initCallback != null) {
                    initCallback.onInitFinished(false);
                }
                initialized.set(false);
            }

            @Override
            public void onSuccess() {

                if (initCallback != null) {
                    initCallback.onInitFinished(true);
                }
                initialized.set(true);
            }

        });

    }

    @Override
    public boolean isInited() {
        return initialized.get();
    }

    @Override
    public JerryBannerAd getBannerAd(AdInfo info) {
        return null;
    }


    @Override
    public JerryNativeToBannerAd getNativeToBannerAd(AdInfo info) {
        return null;
    }

    @Override
    public void setCurrentContext(Context context) {
        this.activityContext = new WeakReference<>(context);
    }

    @Override
    public JerryVideoAd getFullScreenVideoAd(AdInfo info) {
        return null;
    }

    @Override
    public JerryVideoAd getRewardVideoAd(AdInfo info) {
        return new KlevinVideoAd(info);
    }

    @Override
    public JerryInterstitialAd getInterstitialAd(AdInfo info) {
        return null;
    }

    @Override
    public JerryNativeToInterstitialAd getNativeToInterstitialAd(AdInfo info) {
        return null;
    }

    @Override
    public JerryNativeAd getNativeAd(AdInfo info) {
        return null;
    }

    @Override
    public JerryNativeToVideoAd getNativeToVideoAd(AdInfo info) {
        return null;
    }

    @Override
    public JerrySplashAd getSplashAd(AdInfo info) {
        return null;
    }

    @Override
    public JerryNativeToSplashAd getNativeToSplashAd(AdInfo info) {
        return null;
    }

    @Override
    public JerrySplashToVideoAd getSplashToVideoAd(AdInfo info) {
        return null;
    }

}
