/*
 * Wraps inflation of the search-related layout binding as a no-argument function. Each invoke
 * inflates a fresh binding with the host's layout inflater, so whoever holds the function must
 * cache the result.
 */
package com.meta.box.ui.search;

import com.meta.box.util.binding.ViewBindingHost;

import com.meta.box.databinding.FragmentSearchRelateLayoutBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflaterFunction extends Lambda implements Function0 {
    public final ViewBindingHost host;

    public BindingInflaterFunction(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return FragmentSearchRelateLayoutBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
