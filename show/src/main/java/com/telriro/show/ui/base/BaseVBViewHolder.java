/*
 * Recycler view holder that keeps its ViewBinding and uses the binding's root as the item view.
 */
package com.telriro.show.ui.base;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class BaseVBViewHolder<VB extends ViewBinding> extends BaseViewHolder {
	public final VB binding;
	
	public BaseVBViewHolder(VB vb) {
		super(vb.getRoot());
		this.binding = vb;
	}
}
