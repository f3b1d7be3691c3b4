/*
 * Keeps ad code informed of the running game and its current activity. After the game's
 * Application is created in its main process, it records the package in the static gamePkg,
 * registers BannerAdReceiver, posts a GamePkgEvent over HermesEventBus and gives BannerAdHolder
 * the host Application. On each resumed activity it hands weak references to the activity to
 * AdFreeInteractor, BannerAdReceiver and BannerAdHolder, and asks the receiver to auto-show a
 * banner for gamePkg. gamePkg starts empty, so a resume before that setup passes an empty string.
 */
package com.meta.box.function.virtualcore.lifecycle;

import android.app.Activity;
import android.app.Application;

import com.meta.box.util.extension.CoroutineUtils;
import core.app.main.function.ad.holder.BannerAdHolder;
import app.core.main.function.ad.event.bus.GamePkgEvent;
import app.core.main.interactor.ad.free.AdFreeInteractor;
import app.core.main.util.ProcessUtils;

import com.meta.box.function.ad.receiver.BannerAdReceiver;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.context.GlobalContext;

import timber.log.Timber;

import xiaofei.library.hermes.eventbus.HermesEventBus;

public final class SSPAdLifecycle extends VirtualLifecycle {

    /**
     * Static, so every instance shares the same value; it is set in onAfterApplicationCreated or
     * through setGamePkg.
     */
    private static String gamePkg = "";

    public static final Companion Companion = new Companion(null);
    private final AdFreeInteractor adFreeInteractor;
    private final Application metaApp;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Unlike RealNameLifecycle, the interactor is resolved eagerly. Constructing this before Koin
     * has started throws IllegalStateException.
     */
    public SSPAdLifecycle(Application application) {
        this.metaApp = application;
        this.adFreeInteractor = (AdFreeInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(AdFreeInteractor.class), null, null);
    }

    public static final String getGamePkg() {
        return gamePkg;
    }

    public static final void setGamePkg(String gamePkg) {
        SSPAdLifecycle.gamePkg = gamePkg;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        Timber.d("onActivityResumed " + activity);
        AdFreeInteractor interactor = this.adFreeInteractor;
        // Weak references let these holders see the current activity without keeping a finished
        // activity in memory.
        interactor.curActivityRef = new WeakReference<>(activity);
        HermesEventBus instance = HermesEventBus.getDefault();
        String packageName = activity.getPackageName();
        // The event carries the activity's own package, unlike the banner call below, which uses
        // the stored gamePkg.
        instance.post(new GamePkgEvent(packageName));
        BannerAdReceiver receiver = BannerAdReceiver.INSTANCE;
        receiver.setCurActivityRef(new WeakReference<>(activity));
        receiver.autoShowBannerAd(gamePkg);
        BannerAdHolder holder = BannerAdHolder.INSTANCE;
        BannerAdHolder.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onAfterApplicationCreated(Application application) {
        super.onAfterApplicationCreated(application);
        try {
            // Setup runs only in the process named after the package, so other processes of the
            // game skip it.
            if (Intrinsics.areEqual(application.getPackageName(), ProcessUtils.getProcessName(application))) {
                String packageName = application.getPackageName();
                gamePkg = packageName;
                Timber.d("onAfterApplicationCreated " + gamePkg);
                // The receiver is registered before the package event is posted.
                BannerAdReceiver.INSTANCE.register(this.metaApp, application);
                HermesEventBus.getDefault().post(new GamePkgEvent(gamePkg));
                BannerAdHolder holder = BannerAdHolder.INSTANCE;
                BannerAdHolder.application = this.metaApp;
            }
        } catch (Throwable th) {
            // Any failure in setup is logged and swallowed, so it never breaks the game's
            // Application creation.
            CoroutineUtils.logThrowable(th);
        }
    }
}
