/*
 * Holds process-wide SDK settings in one shared instance: the application context, app id, debug
 * and notification flags, install-guide and internal-click listeners, and a JSON array of package
 * names. init must run first. It keeps the application context, starts the task scheduler, the
 * video, config and component managers and the other initializers, and registers ReceiverRegistrar
 * with its own intent filter. Only after that does it copy SdkConfig into fields, AppInfo and
 * DeviceIds. The uid, libra group, package, name and channel getters read AppInfo directly, so
 * they return whatever init or the request manager last stored there.
 */
package com.meta.android.bobtail.manager.core;

import android.content.Context;

import androidx.annotation.Keep;

import com.meta.android.bobtail.ads.api.InstallGuideListener;
import com.meta.android.bobtail.ads.api.InternalClickCallback;
import com.meta.android.bobtail.ads.api.SdkConfig;
import com.meta.android.bobtail.base.util.ThreadUtils.SdkStarter;
import com.meta.android.bobtail.install.core.AdComponentManager;
import com.meta.android.bobtail.install.core.AdConfigManager;
import com.meta.android.bobtail.install.core.ReceiverRegistrar;
import com.meta.android.bobtail.manager.core.video.VideoManager;
import com.meta.android.bobtail.task.core.AdTaskScheduler;
import com.meta.android.bobtail.util.AppInfo;
import com.meta.android.bobtail.util.CoreInitializer;
import com.meta.android.bobtail.util.DeviceIds;
import com.meta.android.bobtail.util.ModuleInitializer;
import com.meta.android.bobtail.util.Preconditions;
import com.meta.android.bobtail.util.ToolInitializer;

import java.util.Set;

import org.json.JSONArray;

@Keep
public final class AdSdkConfigHolder {

    private Context context;
    private String appId;
    private boolean debugMode;
    private boolean showNotification;

    /**
     * Starts as an empty array, and the setter always assigns a new one, so the getter never
     * returns null.
     */
    private JSONArray internalInstalledApp = new JSONArray();

    public static class InstanceHolder {

        private static final AdSdkConfigHolder INSTANCE = new AdSdkConfigHolder();

        public static AdSdkConfigHolder get() {
            return INSTANCE;
        }
    }

    private AdSdkConfigHolder() {

    }

    public static AdSdkConfigHolder getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Stays null until BobtailSdkImpl registers a listener; callers must handle null.
     */
    private InstallGuideListener installGuideListener;

    private InternalClickCallback internalClickCallback;

    public String getUid() {
        return AppInfo.getUid();
    }

    public String getLibraGroup() {
        return AppInfo.getLibraGroup();
    }

    public String getPackageName() {
        return AppInfo.getPackageName();
    }

    public String getAppName() {
        return AppInfo.getAppName();
    }

    public String getAppChannel() {
        return AppInfo.getAppChannel();
    }


    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Called only at the end of init, so appId and both flags keep their defaults until init has
     * run.
     */
    private void initAdSdkConfig(SdkConfig sdkConfig) {
        Preconditions.checkNotNull(sdkConfig, "sdkConfig must not be null");
        // appId is the one config value that is required; the others are copied as given.
        Preconditions.checkNotNull(sdkConfig.getAppId(), "appId must not be null");
        appId = sdkConfig.getAppId();
        debugMode = sdkConfig.isDebugMode();
        showNotification = sdkConfig.isShowNotification();

        AppInfo.setAppName(sdkConfig.getAppName());
        AppInfo.setAppChannel(sdkConfig.getAppChannel());
        AppInfo.setAppPackage(sdkConfig.getAppPackage());
        AppInfo.setAppVersionName(sdkConfig.getAppVersionName());
        AppInfo.setAppVersionCode(sdkConfig.getAppVersionCode());
        DeviceIds.setOaid(sdkConfig.getOaid());
        DeviceIds.setSmid(sdkConfig.getSmid());
    }


    public void init(Context context, SdkConfig sdkConfig) {
        Preconditions.checkNotNull(context, "context must not be null");
        // Keeping the application context rather than the argument means an Activity passed here
        // is not retained.
        this.context = context.getApplicationContext();

        AdTaskScheduler.getInstance().start();
        VideoManager.getInstance().init();
        AdConfigManager.getInstance().init();
        AdComponentManager.getInstance().init();
        CoreInitializer.init();
        ModuleInitializer.init();
        SdkStarter.init();
        ToolInitializer.init();
        context.registerReceiver(ReceiverRegistrar.getInstance(), ReceiverRegistrar.getInstance().getIntentFilter());

        // Runs after every subsystem has started, so the config values are stored last.
        initAdSdkConfig(sdkConfig);
    }

    public boolean isDebugMode() {
        return debugMode;
    }


    public boolean isShowNotification() {
        return showNotification;
    }

    public void setInstallGuideListener(InstallGuideListener installGuideListener) {
        this.installGuideListener = installGuideListener;
    }

    public InstallGuideListener getInstallGuideListener() {
        return installGuideListener;
    }

    public void setInternalClickCallback(InternalClickCallback callback) {
        internalClickCallback = callback;
    }

    public InternalClickCallback getInternalClickCallback() {
        return internalClickCallback;
    }

    /**
     * Returns the held array itself, not a copy.
     */
    public JSONArray getInternalInstalledApp() {
        return internalInstalledApp;
    }

    /**
     * Builds a fresh array instead of changing the old one, so an array already returned by the
     * getter keeps its contents. A null or empty set gives an empty array, and {"a","b"} gives
     * ["a","b"] in the set's iteration order.
     */
    public void setInternalInstalledApp(Set<String> pkgs) {
        JSONArray pkgSet = new JSONArray();
        if (pkgs != null && pkgs.size() > 0) {
            for (String p : pkgs) {
                pkgSet.put(p);
            }
        }
        this.internalInstalledApp = pkgSet;
    }
}
