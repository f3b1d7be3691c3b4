package common.sdk.core.base.ad.callback;

import android.app.Application;

/** What the ad SDKs share: the Application, recorded by CommonSessionProvider when the app starts. */
public final class AdCallbackHolder {

    public static final class Holder {
        public static final AdCallbackHolder INSTANCE = new AdCallbackHolder();
    }

    public Application application;
}
