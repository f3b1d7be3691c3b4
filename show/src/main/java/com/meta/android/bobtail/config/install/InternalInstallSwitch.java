package com.meta.android.bobtail.config.install;

/**
 * The host's switch over installing an ad's APK inside the app. The host program here sets none, so
 * each ad's own flag decides.
 */
public final class InternalInstallSwitch {

    private static Boolean on;

    private InternalInstallSwitch() {
    }

    public static boolean hasSwitch() {
        return on != null;
    }

    public static boolean isOn() {
        return on != null && on;
    }
}
