/*
 * Supplies a zero-argument function that inflates the community tab binding with the layout
 * inflater taken from the ViewBindingHost it holds; the fragment hands it to its lifecycle binding
 * property.
 */
package com.meta.box.ui.community;

import com.meta.box.util.binding.ViewBindingHost;

import com.meta.box.databinding.FragmentCommunityTabBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommunityTabBindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost host;

    public CommunityTabBindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }

    public Object invoke() {
        return FragmentCommunityTabBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
