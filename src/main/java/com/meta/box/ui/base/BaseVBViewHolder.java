package com.meta.box.ui.base;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * The binding is assigned after construction; it stays null until a caller sets it.
 */
public final class BaseVBViewHolder<VB extends ViewBinding>
        extends BaseViewHolder {
    public VB binding;

    public BaseVBViewHolder(View view) {
        super(view);
    }

    /**
     * Throws an uninitialized-property exception if the binding was never assigned, instead of
     * returning null.
     */
    public final VB getBinding() {
        VB vb = this.binding;
        if (vb != null) {
            return vb;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
