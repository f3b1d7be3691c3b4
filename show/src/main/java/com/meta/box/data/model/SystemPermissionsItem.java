/*
 * Action item for system permissions; mask 12 leaves both the event and params null, so it carries
 * only a name and an icon.
 */
package com.meta.box.data.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public final class SystemPermissionsItem extends MineActionItem {
    public SystemPermissionsItem(@StringRes int displayNameResId, @DrawableRes int iconResId) {
        super(displayNameResId, iconResId, null, null, 12, null);
    }
}
