/*
 * Wires banner ads into a hosted game's Application. It first reports the floating-ball toggle
 * value to analytics. Then, when game banners are allowed or the floating ball is enabled, it
 * stores the host Application and registers the request and close receivers on the game
 * Application under package-based actions. It also starts ad SDK init. BannerAdReceiver.register
 * creates this action and runs it through needRequestBannerExec.
 */
package com.meta.box.function.ad.receiver;

import timber.log.Timber;

import android.app.Application;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.meta.analytics.Analytics;
import analytics.core.event.model.AnalyticsEvent;
import analytics.event.AnalyticsEventBuilder;
import core.app.main.function.ad.BannerAdSettings;
import core.app.main.function.ad.floating.FloatingBallScene;
import core.app.main.function.ad.floating.PreloadBannerTask;
import com.meta.box.function.analytics.AnalyticsEvents;
import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.function.pandora.PandoraToggle;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.GlobalScope;

public final class BannerAdRegisterAction extends Lambda<Unit> implements Function0<Unit> {
    public final Application metaApp;
    public final BannerAdReceiver receiver;
    public final Application gameApp;

    public BannerAdRegisterAction(Application gameApp, BannerAdReceiver receiver, Application metaApp) {
        super(0);
        this.gameApp = gameApp;
        this.receiver = receiver;
        this.metaApp = metaApp;
    }

    @Override
    public Unit invoke() {
        String packageName = this.gameApp.getPackageName();
        // An empty or null package name skips everything, including the analytics event.
        if (!TextUtils.isEmpty(packageName)) {
            FloatingBallScene floatingBallScene = FloatingBallScene.INSTANCE;
            Timber.d("FloatingBallScene.isEnabled = " + floatingBallScene.isEnabled(), new Object[0]);
            int controlFloatingBallAd = PandoraToggle.INSTANCE.controlFloatingBallAd();
            AnalyticsEvent event = AnalyticsEvents.FLOATING_BALL_AD;
            // The toggle is sent as a string, so a value of 2 goes out as ad_status "2". The event
            // is sent whatever the settings below decide.
            Pair[] pairs = new Pair[]{new Pair<>("ad_status", String.valueOf(controlFloatingBallAd))};
            AnalyticsEventBuilder eventBuilder = Analytics.client.event(event);
            for (Pair pair : pairs) {
                eventBuilder.put((String) pair.getFirst(), pair.getSecond());
            }
            eventBuilder.send();
            BannerAdSettings bannerAdSettings = BannerAdSettings.INSTANCE;
            if (BannerAdSettings.canShowGameBannerAd() || floatingBallScene.isEnabled()) {
                // metaApp must be set before initAdSdk, because the delayed init task reads it
                // when it runs and skips init if it is null.
                BannerAdReceiver.metaApp = this.metaApp;
                String action = packageName + ".banner.ad";
                Timber.d("register banner action: " + action, new Object[0]);
                // IntentFilter matches the action exactly, so com.example.game.banner.ad and
                // com.example.game.banner.ad.operation reach different receivers.
                this.gameApp.registerReceiver(BannerAdReceiver.INSTANCE, new IntentFilter(action));
                this.gameApp.registerReceiver(CloseBannerAdReceiver.INSTANCE, new IntentFilter(packageName + ".banner.ad.operation"));
                this.receiver.initAdSdk(packageName);
                if (floatingBallScene.isEnabled()) {
                    // Floating-ball banner preloading is launched in GlobalScope, so it is not
                    // bound to any activity lifecycle.
                    CoroutineUtils.launch(GlobalScope.INSTANCE, null, null, new PreloadBannerTask(null), 3, null);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
