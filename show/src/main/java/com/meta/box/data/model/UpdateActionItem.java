/*
 * Action item for an app update entry, holding whether an update can be made and the update info
 * next to the parent's name, icon, event and params.
 */
package com.meta.box.data.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import analytics.core.event.model.AnalyticsEvent;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UpdateActionItem extends MineActionItem {
    private final boolean canUpdate;
    private final UpdateInfo updateInfo;

    // Default-argument constructor: bits in mask replace event and params with null.
    public UpdateActionItem(boolean canUpdate, UpdateInfo updateInfo, int displayNameResId, int iconResId, AnalyticsEvent event, Map params, int mask, DefaultConstructorMarker marker) {
        // The two leading update arguments take mask bits 1 and 2, so event and params, in
        // positions five and six, use 0x10 and 0x20.
        this(canUpdate, updateInfo, displayNameResId, iconResId, (mask & 0x10) != 0 ? null : event, (mask & 0x20) != 0 ? null : params);
    }

    public final boolean getCanUpdate() {
        return this.canUpdate;
    }

    public final UpdateInfo getUpdateInfo() {
        return this.updateInfo;
    }

    public UpdateActionItem(boolean canUpdate, UpdateInfo updateInfo, @StringRes int displayNameResId, @DrawableRes int iconResId, AnalyticsEvent event, Map<String, ? extends Object> params) {
        super(displayNameResId, iconResId, event, params, null);
        this.canUpdate = canUpdate;
        this.updateInfo = updateInfo;
    }
}
