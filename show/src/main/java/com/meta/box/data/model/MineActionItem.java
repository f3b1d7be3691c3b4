/*
 * Base of the action items: each holds a string-resource name, a drawable icon, an optional
 * analytics event and an optional parameter map, all final and set once. Subclasses use the marker
 * constructor to pass values through unchanged, or the mask constructor when event or params
 * should fall back to null. Mask bits 4 and 8 match the third and fourth parameter positions,
 * which is why subclasses with extra leading parameters use higher bits.
 */
package com.meta.box.data.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import analytics.core.event.model.AnalyticsEvent;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MineActionItem {
    private final int displayNameResId;
    private final AnalyticsEvent event;
    private final int iconResId;
    /**
     * Null when mask bit 8 was set or a null map was given.
     */
    private final Map<String, Object> params;

    public final int getDisplayNameResId() {
        return this.displayNameResId;
    }

    public final AnalyticsEvent getEvent() {
        return this.event;
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final Map<String, Object> getParams() {
        return this.params;
    }

    private MineActionItem(@StringRes int displayNameResId, @DrawableRes int iconResId, AnalyticsEvent event, Map<String, ? extends Object> params) {
        this.displayNameResId = displayNameResId;
        this.iconResId = iconResId;
        this.event = event;
        // The cast only changes the declared value type and copies nothing, so this field and the
        // caller refer to the same map.
        this.params = (Map<String, Object>) params;
    }

    // Lets subclasses reach the private constructor.
    public MineActionItem(int displayNameResId, int iconResId, AnalyticsEvent event, Map params, DefaultConstructorMarker marker) {
        this(displayNameResId, iconResId, event, params);
    }

    // Default-argument constructor: bits in mask replace event and params with null.
    public MineActionItem(int displayNameResId, int iconResId, AnalyticsEvent event, Map params, int mask, DefaultConstructorMarker marker) {
        this(displayNameResId, iconResId, (mask & 4) != 0 ? null : event, (mask & 8) != 0 ? null : params);
    }
}
