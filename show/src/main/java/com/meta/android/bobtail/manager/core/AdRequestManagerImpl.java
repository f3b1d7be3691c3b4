/*
 * Routes app requests for full-screen video, reward video and splash ads to their loaders through
 * one shared instance. Both video calls go through loadVideoAd with a reward flag, and splash
 * requests go straight to SplashAdLoader. Each path first checks the listener and reports a
 * missing request or empty unit id through onError. It then copies any non-empty uid and libra
 * group into AppInfo before loading, so a request that leaves them empty keeps whatever was stored
 * before.
 */
package com.meta.android.bobtail.manager.core;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.meta.android.bobtail.ads.api.AdRequestParam;
import com.meta.android.bobtail.ads.api.IAdRequestManager;
import com.meta.android.bobtail.ads.api.IFullScreenVideoAd;
import com.meta.android.bobtail.ads.api.IRewardVideoAd;
import com.meta.android.bobtail.ads.api.ISplashAd;
import com.meta.android.bobtail.ads.api.base.IBaseAdInfo;
import com.meta.android.bobtail.manager.core.splash.SplashAdLoader;
import com.meta.android.bobtail.manager.core.video.VideoManager;
import com.meta.android.bobtail.util.AppInfo;
import com.meta.android.bobtail.util.Preconditions;

@Keep
public final class AdRequestManagerImpl implements IAdRequestManager {

    /**
     * Holder idiom: the JVM creates INSTANCE only when this nested class is first loaded, which
     * happens on the first getInstance call.
     */
    public static class InstanceHolder {
        private static final AdRequestManagerImpl INSTANCE = new AdRequestManagerImpl();

        public static AdRequestManagerImpl get() {
            return INSTANCE;
        }
    }

    /**
     * Private so the only instance is the holder's.
     */
    private AdRequestManagerImpl() {
    }

    public static IAdRequestManager getInstance() {
        return InstanceHolder.get();
    }

    @Override
    public void loadFullScreenVideoAd(@NonNull AdRequestParam adRequestParam, @NonNull IFullScreenVideoAd.FullScreenVideoListener listener) {
        // Passing false for isReward means VideoManager receives true as its feed argument.
        loadVideoAd(false, adRequestParam, listener);
    }

    @Override
    public void loadRewardVideoAd(@NonNull AdRequestParam adRequestParam, @NonNull IRewardVideoAd.RewardVideoListener listener) {
        loadVideoAd(true, adRequestParam, listener);
    }

    /**
     * The type parameter lets both the full-screen and the reward listener types share this one
     * path.
     */
    private <T extends IBaseAdInfo<?>> void loadVideoAd(boolean isReward,
                                                        AdRequestParam adRequestParam,
                                                        IBaseAdInfo.AdLoadListener<T> listener) {
        Preconditions.checkNotNull(listener, isReward + " loadVideoAd IBaseAdInfo.AdLoadListener must not be null");
        // The null check stays despite @NonNull because that annotation does not stop a null at
        // runtime; such a request is reported as error 1001 with the message "unitId empty".
        if (adRequestParam == null || TextUtils.isEmpty(adRequestParam.getUnitId())) {
            listener.onError(1001, "unitId empty");
            return;
        }
        // Only non-empty values overwrite AppInfo, so a blank uid never clears one set earlier.
        if (!TextUtils.isEmpty(adRequestParam.getUid())) {
            AppInfo.setUid(adRequestParam.getUid());
        }
        if (!TextUtils.isEmpty(adRequestParam.getLibraGroup())) {
            AppInfo.setLibraGroup(adRequestParam.getLibraGroup());
        }
        // VideoManager takes whether the video is a feed (full-screen) one.
        VideoManager.getInstance().loadVideo(!isReward, adRequestParam.getUnitId(), listener, adRequestParam);
    }

    @Override
    public void loadSplashAd(@NonNull AdRequestParam adRequestParam, @NonNull ISplashAd.SplashAdListener listener) {
        Preconditions.checkNotNull(listener, "SplashListener must not be null");
        if (adRequestParam == null || TextUtils.isEmpty(adRequestParam.getUnitId())) {
            listener.onError(1001, "unitId empty");
            return;
        }
        if (!TextUtils.isEmpty(adRequestParam.getUid())) {
            AppInfo.setUid(adRequestParam.getUid());
        }
        if (!TextUtils.isEmpty(adRequestParam.getLibraGroup())) {
            AppInfo.setLibraGroup(adRequestParam.getLibraGroup());
        }
        SplashAdLoader.getInstance().loadSplashAd(adRequestParam, listener);
    }
}
