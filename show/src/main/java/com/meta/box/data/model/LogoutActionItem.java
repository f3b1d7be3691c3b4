/*
 * Logout action item that adds no fields of its own, so only its class sets it apart from other
 * action items.
 */
package com.meta.box.data.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import analytics.core.event.model.AnalyticsEvent;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LogoutActionItem extends MineActionItem {
    // Default-argument constructor: bits in mask replace event and params with null.
    public LogoutActionItem(int displayNameResId, int iconResId, AnalyticsEvent event, Map params, int mask, DefaultConstructorMarker marker) {
        // For example, mask 4 nulls the event and keeps params, while mask 12 nulls both.
        this(displayNameResId, iconResId, (mask & 4) != 0 ? null : event, (mask & 8) != 0 ? null : params);
    }

    public LogoutActionItem(@StringRes int displayNameResId, @DrawableRes int iconResId, AnalyticsEvent event, Map<String, ? extends Object> params) {
        super(displayNameResId, iconResId, event, params, null);
    }
}
