package com.ixnetor.common.util;

import android.os.Build;

/**
 * Questions about the device the app runs on.
 */
public class DeviceUtils {

    /** API 9 or newer. */
    public static boolean hasGingerbread() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    /** API 11 or newer. */
    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /** True when the device model is one of the given models. */
    public static boolean isDevice(String... models) {
        String model = Build.MODEL;
        if (models == null || model == null) {
            return false;
        }
        for (String m : models) {
            if (model.trim().equalsIgnoreCase(m)) {
                return true;
            }
        }
        return false;
    }
}
