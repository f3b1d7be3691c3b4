/*
 * Adapter-library view holder built from a view binding: the binding's root becomes the holder's
 * view, and the binding stays readable.
 */
package com.meta.box.ui.base;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseBindViewHolder<VB extends ViewBinding> extends BaseViewHolder {

    public VB binding;

    public BaseBindViewHolder(VB binding)
    {
        super(binding.getRoot());
        this.binding = binding;
    }
}
