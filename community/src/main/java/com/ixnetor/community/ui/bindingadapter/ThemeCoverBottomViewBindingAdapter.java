/*
 * Passes a ThemeInfo to a ThemeCoverBottomView for theme_info and skips the call when either the
 * view or the info is null, so a null value leaves the view as it was.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;

import com.ixnetor.community.entity.net.ThemeInfo;
import com.ixnetor.community.ui.widget.ThemeCoverBottomView;

public class ThemeCoverBottomViewBindingAdapter {
    @BindingAdapter("theme_info")
    public static void setThemeInfo(ThemeCoverBottomView theme_info, ThemeInfo themeInfo) {
        if (theme_info != null && themeInfo != null) {
            theme_info.setThemeInfo(themeInfo);
        }
    }
}
