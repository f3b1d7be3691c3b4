/*
 * Menu action item for account settings that holds a display-name string resource, an icon
 * drawable and an optional analytics event, and never any parameters.
 */
package com.meta.box.data.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import analytics.core.event.model.AnalyticsEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AccountSettingActionItem extends MineActionItem {
    public AccountSettingActionItem(@StringRes int displayNameResId, @DrawableRes int iconResId, AnalyticsEvent event) {
        // Mask 8 sets only the params bit of the parent's default-argument constructor, so the
        // event passes through and params is always null.
        super(displayNameResId, iconResId, event, null, 8, null);
    }

    // Default-argument constructor: bit 4 of mask leaves the event null.
    public AccountSettingActionItem(int displayNameResId, int iconResId, AnalyticsEvent event, int mask, DefaultConstructorMarker marker) {
        this(displayNameResId, iconResId, (mask & 4) != 0 ? null : event);
    }
}
