package com.meta.box.ui.im.friendapply;

import com.meta.box.util.binding.ViewBindingHost;

import com.meta.box.databinding.FragmentFriendApplyBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda<FragmentFriendApplyBinding> implements Function0<FragmentFriendApplyBinding> {
    public final ViewBindingHost host;

    /**
     * The host supplies the inflater, so the binding uses the host's context.
     */
    public BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }

    @Override
    public FragmentFriendApplyBinding invoke() {
        // Inflates with no parent, and the delegate ties the result to the view lifecycle.
        return FragmentFriendApplyBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
