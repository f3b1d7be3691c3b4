package core.app.main.function.ad;

import android.app.Application;

import com.meta.android.jerry.JerryApi;
import com.meta.android.jerry.SdkConfig;
import com.meta.android.jerry.manager.IAgentJerry;

import core.app.main.sdk.listener.AdInitListener;

/**
 * Starts the ad aggregator ({@link JerryApi}) for the ads shown over a running game, once per
 * process, on the app's Application.
 */
public final class AdSdk {
    public static final AdSdk INSTANCE = new AdSdk();

    private AdSdk() {
    }

    public final void init(Application application, boolean debugMode, AdInitListener listener) {
        IAgentJerry jerry = JerryApi.get();
        try {
            if (jerry.getContext() == null) {
                jerry.init(application, new SdkConfig.Builder()
                        .setAppPackage(application.getPackageName())
                        .setDebugMode(debugMode)
                        .build());
            }
        } catch (RuntimeException e) {
            listener.onInitFailed(-1, String.valueOf(e.getMessage()));
            return;
        }
        listener.onInitSuccess();
    }
}
