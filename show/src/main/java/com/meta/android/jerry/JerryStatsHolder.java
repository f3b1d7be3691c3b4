/*
 * Static slot for one JerryStatsListener; the field and the setter both overwrite it, the last
 * write wins, and it is null until set.
 */
package com.meta.android.jerry;

public class JerryStatsHolder {

    public static JerryStatsListener listener;

    public static JerryStatsListener getListener() {
        return listener;
    }

    public static void setListener(JerryStatsListener listener) {
        JerryStatsHolder.listener = listener;
    }
}
