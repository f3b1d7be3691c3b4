/*
 * Supplies the binding for the delegate in MetaVerseFragment: each invoke inflates a new
 * FragmentDeveloperMetaVerseBinding from the host's layout inflater.
 */
package com.meta.box.ui.developer;

import com.meta.box.util.binding.ViewBindingHost;

import com.meta.box.databinding.FragmentDeveloperMetaVerseBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda<FragmentDeveloperMetaVerseBinding> implements Function0<FragmentDeveloperMetaVerseBinding> {
    public final ViewBindingHost host;

    @Override
    public FragmentDeveloperMetaVerseBinding invoke() {
        // Uses the single-argument inflate, which builds the view tree without a parent.
        return FragmentDeveloperMetaVerseBinding.inflate(host.viewBindingLayoutInflater());
    }

    public BindingInflater(ViewBindingHost host) {
        super(0);
        this.host = host;
    }
}
