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
