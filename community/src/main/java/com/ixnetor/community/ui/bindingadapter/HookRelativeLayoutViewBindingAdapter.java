/*
 * Lets layouts attach a touch listener to a HookRelativeLayout through onHookTouch, passing it to
 * the view's own setOnHookTouchListener rather than the standard setOnTouchListener.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;
import android.view.View;

import com.ixnetor.community.ui.widget.HookRelativeLayout;

public class HookRelativeLayoutViewBindingAdapter {
    @BindingAdapter(value = {"onHookTouch"})
    public static void setOnHookTouchListener(HookRelativeLayout hookRelativeLayout, View.OnTouchListener onTouchListener) {
        hookRelativeLayout.setOnHookTouchListener(onTouchListener);
    }
}
