/*
 * Builds a MineActionItem from title and icon resources, an optional analytics event and a map,
 * all handed to the superclass; the masked overload nulls omitted arguments and delegates to the
 * four-argument constructor.
 */
package com.meta.box.data.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import analytics.core.event.model.AnalyticsEvent;
public final class UserAgreement extends MineActionItem {
    public UserAgreement(int titleRes, int iconRes, AnalyticsEvent analyticsEvent, Map map, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 4 nulls analyticsEvent and bit 8 nulls map. For example, mask 12 nulls both.
        this(titleRes, iconRes, (mask & 4) != 0 ? null : analyticsEvent, (mask & 8) != 0 ? null : map);
    }

    public UserAgreement(@StringRes int titleRes, @DrawableRes int iconRes, AnalyticsEvent analyticsEvent, Map<String, ? extends Object> map) {
        // The superclass's fifth argument is always passed as null, so callers cannot supply it
        // through this type.
        super(titleRes, iconRes, analyticsEvent, map, null);
    }
}
