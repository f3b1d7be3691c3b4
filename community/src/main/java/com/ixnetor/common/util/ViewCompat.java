package com.ixnetor.common.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers that work the same on every supported API level.
 */
public class ViewCompat {

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    /** Enables or disables the view and, for a group, every view inside it. */
    public static void setEnable(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnable(group.getChildAt(i), enabled);
            }
        }
    }
}
