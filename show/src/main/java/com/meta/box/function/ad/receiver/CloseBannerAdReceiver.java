/*
 * Closes a shown banner when the game sends an operation broadcast. It logs every delivery, then
 * acts only when the action equals the receiving context's package name plus .banner.ad.operation
 * and the operation code is 1. In that case it passes the game package from the intent to
 * BannerAdController.removeWindowManager.
 */
package com.meta.box.function.ad.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import core.app.main.function.ad.banner.BannerAdController;
import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class CloseBannerAdReceiver extends BroadcastReceiver {
    public static final String AD_BANNER_CLOSE_ACTION_SUFFIX = ".banner.ad.operation";
    public static final CloseBannerAdReceiver INSTANCE = new CloseBannerAdReceiver();
    /**
     * This is the only operation code handled; a missing mpg_cm_banner_operation extra reads as 0
     * and is ignored.
     */
    private static final int TYPE_CLOSE_BANNER_AD = 1;

    private CloseBannerAdReceiver() {
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String action;
        StringBuilder builder = new StringBuilder("onReceive action: ");
        String packageName = null;
        if (intent == null) {
            action = null;
        } else {
            action = intent.getAction();
        }
        builder.append((Object) action);
        builder.append(", ");
        if (context != null) {
            packageName = context.getPackageName();
        }
        builder.append((Object) packageName);
        Timber.d(builder.toString());
        if (intent != null) {
            // With a null context the expected action becomes the literal
            // null.banner.ad.operation, because String.valueOf turns null into "null".
            if (Intrinsics.areEqual(intent.getAction(), String.valueOf(context == null ? null : context.getPackageName()) + AD_BANNER_CLOSE_ACTION_SUFFIX)) {
                String gamePkg = intent.getStringExtra("mpg_cm_pkg");
                int operation = intent.getIntExtra("mpg_cm_banner_operation", 0);
                Timber.d(Intrinsics.stringPlus("onReceive action operation: ", Integer.valueOf(operation)));
                if (operation == TYPE_CLOSE_BANNER_AD) {
                    BannerAdController bannerAdController = BannerAdController.INSTANCE;
                    // A close intent without mpg_cm_pkg throws a NullPointerException here instead
                    // of closing anything.
                    Intrinsics.checkNotNullExpressionValue(gamePkg, "gamePkg");
                    Intrinsics.checkNotNullParameter(gamePkg, "gamePkg");
                    Timber.d("closeBannerAd gamePkg: " + gamePkg + " , iShownBanner: " + BannerAdController.isShownBanner + " , windowManager: " + BannerAdController.windowManager);
                    bannerAdController.removeWindowManager(gamePkg);
                }
            }
        }
    }
}
