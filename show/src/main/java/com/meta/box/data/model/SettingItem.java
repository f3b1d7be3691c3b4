/*
 * MineActionItem holding only a title, an icon and an optional analytics event.
 */
package com.meta.box.data.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import kotlin.jvm.internal.DefaultConstructorMarker;

import analytics.core.event.model.AnalyticsEvent;
public final class SettingItem extends MineActionItem {
    public SettingItem(int titleRes, int iconRes, AnalyticsEvent analyticsEvent, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 4 of mask replaces analyticsEvent, the third parameter, with null.
        this(titleRes, iconRes, (mask & 4) != 0 ? null : analyticsEvent);
    }

    public SettingItem(@StringRes int titleRes, @DrawableRes int iconRes, AnalyticsEvent analyticsEvent) {
        // Calls the base class's mask constructor with a null map and mask 8.
        super(titleRes, iconRes, analyticsEvent, null, 8, null);
    }
}
