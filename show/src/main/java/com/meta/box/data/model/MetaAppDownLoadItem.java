/*
 * MineActionItem that adds a required url to the title, icon, analytics event and parameter map it
 * passes to the base class.
 */
package com.meta.box.data.model;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import analytics.core.event.model.AnalyticsEvent;
public final class MetaAppDownLoadItem extends MineActionItem {
    private final String url;

    public MetaAppDownLoadItem(int titleRes, int iconRes, String url, AnalyticsEvent analyticsEvent, Map<String, ? extends Object> map) {
        super(titleRes, iconRes, analyticsEvent, map, null);
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Bit 8 of mask replaces analyticsEvent (the fourth parameter) with null, and bit 16 replaces
     * map (the fifth) with null. For example, mask 24 nulls both.
     */
    public MetaAppDownLoadItem(int titleRes, int iconRes, String url, AnalyticsEvent analyticsEvent, Map map, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(titleRes, iconRes, url, (mask & 8) != 0 ? null : analyticsEvent, (mask & 16) != 0 ? null : map);
    }
}
