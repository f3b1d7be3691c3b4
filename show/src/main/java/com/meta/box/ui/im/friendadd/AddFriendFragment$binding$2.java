package com.meta.box.ui.im.friendadd;

import com.meta.box.util.binding.ViewBindingHost;

import com.meta.box.databinding.FragmentAddFriendBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
/**
 * Supplies the binding for the fragment's binding property. Each call inflates a new
 * FragmentAddFriendBinding.
 */
public final class AddFriendFragment$binding$2 extends Lambda implements Function0 {
    public final ViewBindingHost provider;

    @Override
    public Object invoke() {
        return FragmentAddFriendBinding.inflate(provider.viewBindingLayoutInflater());
    }

    /**
     * The provider is the fragment itself, so its layout inflater is used.
     */
    public AddFriendFragment$binding$2(ViewBindingHost provider) {
        super(0);
        this.provider = provider;
    }
}
