/*
 * Requests a banner ad for the game most recently announced to BannerAdReceiver, using the static
 * key, package and position that onReceive stored. It runs from startRequestBannerAd. It requests
 * nothing unless banners are allowed, a live current activity and the host Application are both
 * set, and BannerAdController agrees for that package and position.
 */
package com.meta.box.function.ad.receiver;

import timber.log.Timber;

import android.app.Activity;
import android.app.Application;
import android.view.WindowManager;

import core.app.main.function.ad.BannerAdSettings;
import core.app.main.function.ad.banner.BannerAdController;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequestBannerAdAction extends Lambda<Unit> implements Function0<Unit> {
    public static final RequestBannerAdAction INSTANCE = new RequestBannerAdAction();

    public RequestBannerAdAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        BannerAdSettings bannerAdSettings = BannerAdSettings.INSTANCE;
        Timber.d("startRequestBannerAd : " + BannerAdSettings.canShowGameBannerAd(), new Object[0]);
        if (BannerAdSettings.canShowGameBannerAd()) {
            WeakReference<Activity> curActivityRef = BannerAdReceiver.INSTANCE.getCurActivityRef();
            if (curActivityRef != null) {
                Activity activity = curActivityRef.get();
                // Any failed guard ends silently: a collected activity, an unset metaApp or a
                // refusal from canRequestBannerAd all skip the request.
                if (!(activity == null || BannerAdReceiver.metaApp == null || !BannerAdController.INSTANCE.canRequestBannerAd(BannerAdReceiver.gamePkg, BannerAdReceiver.gamePos))) {
                    Timber.d("requestBannerAd: " + BannerAdReceiver.gameKey + ',' + BannerAdReceiver.gamePkg + ',' + BannerAdReceiver.gamePos, new Object[0]);
                    BannerAdController bannerAdController = BannerAdController.INSTANCE;
                    Application application = BannerAdReceiver.metaApp;
                    Intrinsics.checkNotNull(application);
                    // These values come from the last broadcast onReceive handled, not from
                    // anything passed to this action.
                    int pos = BannerAdReceiver.gamePos;
                    String pkg = BannerAdReceiver.gamePkg;
                    String key = BannerAdReceiver.gameKey;
                    // The current activity's window manager is handed to requestBannerAd together
                    // with the host Application.
                    WindowManager windowManager = activity.getWindowManager();
                    Intrinsics.checkNotNullExpressionValue(windowManager, "it.windowManager");
                    bannerAdController.requestBannerAd(application, pos, pkg, key, windowManager, 0L);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
