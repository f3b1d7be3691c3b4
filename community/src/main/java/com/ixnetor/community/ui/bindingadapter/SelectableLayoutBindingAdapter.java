/*
 * Exposes SelectableLayout's selection listener and its cancelSelected action to layouts through
 * the onSelected and cancelSelected attributes.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;

import com.ixnetor.community.ui.widget.SelectableLayout;

public class SelectableLayoutBindingAdapter {

    @BindingAdapter(value = {"onSelected"})
    public static void setOnSelectedListener(SelectableLayout selectableLayout, SelectableLayout.OnSelectedListener onSelectedListener) {
        selectableLayout.setOnSelectedListener(onSelectedListener);
    }

    @BindingAdapter(value = {"cancelSelected"})
    public static void cancelSelected(SelectableLayout selectableLayout, boolean isSelected) {
        // Only true triggers cancelSelected; binding false does nothing, so it never selects the
        // layout.
        if (isSelected) {
            selectableLayout.cancelSelected();
        }
    }
}
