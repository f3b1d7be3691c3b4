/*
 * Customer-service action item; mask 12 sets both the event and params bits, so it carries only a
 * name and an icon.
 */
package com.meta.box.data.model;

public final class CustomerServiceActionItem extends MineActionItem {
    public CustomerServiceActionItem(int displayNameResId, int iconResId) {
        super(displayNameResId, iconResId, null, null, 12, null);
    }
}
