/*
 * Binds a YZTitleBar's click listener and title text from layout attributes, passing each value
 * unchanged to the title bar's own setter.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;

import com.ixnetor.community.ui.widget.YZTitleBar;

public class YzTitleBarBindingAdapter {

    @BindingAdapter(value = {"onTitlebarClick"})
    public static void setOnTitlebarClickListener(YZTitleBar title, YZTitleBar.OnTitlebarClickListener onTitlebarClickListener) {
        title.setOnTitlebarClickListener(onTitlebarClickListener);
    }

    @BindingAdapter(value = {"titleText"})
    public static void setTitleText(YZTitleBar title, String titleText) {
        title.setTitleText(titleText);
    }
}
