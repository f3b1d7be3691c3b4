/*
 * Action item that holds a URL string next to the parent's name, icon, event and params; the URL
 * is final and set only in the main constructor.
 */
package com.meta.box.data.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import analytics.core.event.model.AnalyticsEvent;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UrlNavItem extends MineActionItem {
    private final String url;

    // Default-argument constructor: bits in mask replace event and params with null.
    public UrlNavItem(int displayNameResId, int iconResId, String url, AnalyticsEvent event, Map params, int mask, DefaultConstructorMarker marker) {
        // The URL sits in position three, so event and params use bits 8 and 0x10; the URL itself
        // is never replaced by a default.
        this(displayNameResId, iconResId, url, (mask & 8) != 0 ? null : event, (mask & 0x10) != 0 ? null : params);
    }

    public final String getUrl() {
        return this.url;
    }

    public UrlNavItem(@StringRes int displayNameResId, @DrawableRes int iconResId, String url, AnalyticsEvent event, Map<String, ? extends Object> params) {
        super(displayNameResId, iconResId, event, params, null);
        this.url = url;
    }
}
