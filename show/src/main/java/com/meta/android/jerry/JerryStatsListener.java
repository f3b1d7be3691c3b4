/*
 * Receives one statistics event as a category, a tag and a parameter map.
 */
package com.meta.android.jerry;

import java.util.Map;

public interface JerryStatsListener {

    void onEvent(String category, String tag, Map<String, Object> params);
}
