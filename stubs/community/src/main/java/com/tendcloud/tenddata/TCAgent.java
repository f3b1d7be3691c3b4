// Plain stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata; no registry serves it),
// written from this program's callers: nothing is reported anywhere; events and global values are
// only counted/kept in memory.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class TCAgent {

    private static final Map<String, Object> GLOBAL_KV = new HashMap<>();
    private static int eventCount;
    private static String appId;
    private static String channelId;
    private static boolean reportUncaughtExceptions;

    /** Keeps the app id and channel; there is no TalkingData service to register with. */
    public static void init(Context context, String appId, String channelId) {
        TCAgent.appId = appId;
        TCAgent.channelId = channelId;
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
        reportUncaughtExceptions = enabled;
    }

    public static void onEvent(Context context, String eventId) {
        eventCount++;
    }

    public static void onEvent(Context context, String eventId, String label) {
        eventCount++;
    }

    public static void onEvent(Context context, String eventId, String label, Map map) {
        eventCount++;
    }

    public static void setGlobalKV(String key, Object value) {
        GLOBAL_KV.put(key, value);
    }
}
