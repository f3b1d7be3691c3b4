package com.meta.box.ui.base;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The binding is assigned after construction; it stays null until a caller sets it.
 * It is read from the field: the adapter library's BaseViewHolder (3.0.14) has a getBinding() of
 * its own, for data binding, which a view-binding getter here cannot override.
 */
public final class BaseVBViewHolder<VB extends ViewBinding>
        extends BaseViewHolder {
    public VB binding;

    public BaseVBViewHolder(View view) {
        super(view);
    }
}
