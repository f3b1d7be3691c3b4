/*
 * Adapter-library view holder whose view is the given binding's root; the binding is final, so it
 * stays fixed for the holder's whole life.
 */
package com.meta.box.ui.base;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class ShowBaseVBViewHolder<VB extends ViewBinding>
        extends BaseViewHolder {
    public final VB binding;

    public ShowBaseVBViewHolder(VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
