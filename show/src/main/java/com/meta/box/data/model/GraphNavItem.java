/*
 * Action item that leads to a navigation graph destination, holding the destination id and an
 * optional Bundle of arguments next to the parent's name, icon, event and params; both added
 * fields are fixed at construction.
 */
package com.meta.box.data.model;

import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import analytics.core.event.model.AnalyticsEvent;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GraphNavItem extends MineActionItem {
    private final int graphDestId;
    /**
     * May be null, either when passed in or when mask bit 8 is set in the default-argument
     * constructor; for example, mask 0x18 nulls navData and event but keeps params.
     */
    private final Bundle navData;

    // Default-argument constructor: bits in mask replace navData, event and params with null.
    public GraphNavItem(int displayNameResId, int iconResId, int graphDestId, Bundle navData, AnalyticsEvent event, Map params, int mask, DefaultConstructorMarker marker) {
        this(displayNameResId, iconResId, graphDestId, (mask & 8) != 0 ? null : navData, (mask & 0x10) != 0 ? null : event, (mask & 0x20) != 0 ? null : params);
    }

    public final int getGraphDestId() {
        return this.graphDestId;
    }

    public final Bundle getNavData() {
        return this.navData;
    }

    public GraphNavItem(@StringRes int displayNameResId, @DrawableRes int iconResId, @IdRes int graphDestId, Bundle navData, AnalyticsEvent event, Map<String, ? extends Object> params) {
        // The marker constructor of the parent assigns all four base fields as given and applies
        // no mask.
        super(displayNameResId, iconResId, event, params, null);
        this.graphDestId = graphDestId;
        this.navData = navData;
    }
}
