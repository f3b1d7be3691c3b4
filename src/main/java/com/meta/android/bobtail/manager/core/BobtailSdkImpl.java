/*
 * Serves as the SDK's entry point: one shared instance initialized at most once, plus static
 * helpers that pass listeners, package sets, the internal-install switch and icon events to
 * AdSdkConfigHolder, InternalInstallSwitch and AdReporter. init hands setup to AdSdkConfigHolder,
 * registers lifecycle callbacks that track the current activity in a weak reference, and sets
 * isInit only at the end. getRequestManager and showInstallDialog depend on that flag, so init
 * must come first. The static helpers do not check the flag.
 */
package com.meta.android.bobtail.manager.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Keep;

import com.meta.android.bobtail.ads.IBobtailSDK;
import com.meta.android.bobtail.ads.api.IAdRequestManager;
import com.meta.android.bobtail.ads.api.InstallGuideListener;
import com.meta.android.bobtail.ads.api.InternalClickCallback;
import com.meta.android.bobtail.ads.api.SdkConfig;
import com.meta.android.bobtail.base.util.ThreadUtils.AdReporter;
import com.meta.android.bobtail.install.core.InstallDialog;
import com.meta.android.bobtail.install.settings.InternalInstallSwitch;
import com.meta.android.bobtail.util.Logger;
import com.meta.android.bobtail.util.Preconditions;
import com.meta.android.bobtail.util.VersionInfo;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

@Keep
public final class BobtailSdkImpl implements IBobtailSDK {

    /**
     * Static, so it covers the whole process. Once it is true, later init calls do nothing, and a
     * second SdkConfig is never applied.
     */
    private static final AtomicBoolean isInit = new AtomicBoolean(false);

    /**
     * A weak reference, so tracking never keeps a finished activity in memory. The lifecycle
     * callbacks replace it on each create, start and resume.
     */
    private WeakReference<Activity> topActivity;

    public static class InstanceHolder {
        private static final BobtailSdkImpl INSTANCE = new BobtailSdkImpl();

        public static BobtailSdkImpl get() {
            return INSTANCE;
        }
    }

    private BobtailSdkImpl() {
    }

    public static BobtailSdkImpl getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Logs the payload, then forwards it; it does not require init.
     */
    public static void onSendIconAdEvent(JSONObject iconJson) {
        Logger.log("BobtailSdkImpl.onSendIconAdEvent:", iconJson);
        AdReporter.sendIconAdEvent(iconJson);
    }

    public static void registerInstallGuideListener(InstallGuideListener installGuideListener) {
        AdSdkConfigHolder.getInstance().setInstallGuideListener(installGuideListener);
    }

    public static void registerInternalClickListener(InternalClickCallback internalClickCallback) {
        AdSdkConfigHolder.getInstance().setInternalClickCallback(internalClickCallback);
    }

    @Override
    public void init(Application application, SdkConfig sdkConfig) {
        // The flag is set only after setup and callback registration, so it turns true only once
        // both are done.
        if (!isInit.get()) {
            Preconditions.checkNotNull(application, "application must not be null");
            AdSdkConfigHolder.getInstance().init(application, sdkConfig);
            // Keeps a weak reference to the most recently created, started or resumed activity
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    topActivity = new WeakReference<>(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    topActivity = new WeakReference<>(activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    topActivity = new WeakReference<>(activity);
                }

                // Pause and stop leave the reference as it is, so a backgrounded activity can
                // still be returned.
                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                // Clears the reference when the tracked activity is destroyed, so getTopActivity
                // returns null until the next lifecycle event.
                @Override
                public void onActivityDestroyed(Activity activity) {
                    // The identity check keeps a newer activity tracked. For example, if A is
                    // created, then B, then A is destroyed, topActivity still holds B.
                    if (topActivity != null && topActivity.get() == activity) {
                        topActivity.clear();
                    }
                }
            });
            isInit.set(true);
        }
    }

    @Override
    public IAdRequestManager getRequestManager() {
        // Fails with "sdk must init first" when called before init.
        Preconditions.checkState(isInit.get(), "sdk must init first");
        return AdRequestManagerImpl.getInstance();
    }

    @Override
    public String getVersion() {
        return VersionInfo.getSdkVersion();
    }

    @Override
    public void showInstallDialog(Activity activity) {
        // Before init this returns without showing anything and without any error.
        if (!isInit.get()) {
            return;
        }
        InstallDialog.show(activity);
    }

    /**
     * Returns null if nothing has been tracked yet, if the activity was collected, or if the
     * tracked activity was destroyed since the last lifecycle event.
     */
    public Activity getTopActivity() {
        return topActivity != null ? topActivity.get() : null;
    }

    /**
     * Passes null or empty sets through; AdSdkConfigHolder turns both into an empty array.
     */
    public static void transferInternalInstalledApp(Set<String> pkgs) {
        AdSdkConfigHolder.getInstance().setInternalInstalledApp(pkgs);
    }

    public static void setInternalInstall(boolean isEnable) {
        InternalInstallSwitch.setEnabled(isEnable);
    }

}
