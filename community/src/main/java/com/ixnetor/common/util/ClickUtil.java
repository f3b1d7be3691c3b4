package com.ixnetor.common.util;

/**
 * Guards against a second tap landing before the first one's work started.
 */
public class ClickUtil {

    private static long lastClickTime;

    /** True for a click within 500 ms of the one before. */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
