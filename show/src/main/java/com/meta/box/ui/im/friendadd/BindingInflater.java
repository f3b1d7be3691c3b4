package com.meta.box.ui.im.friendadd;

import com.meta.box.util.binding.ViewBindingHost;

import com.meta.box.databinding.DialogUserInfoBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost owner;

    @Override
    public Object invoke() {
        // Inflates with the owner's own inflater. UserInfoDialog passes itself, so it must act as
        // the ViewBindingHost.
        return DialogUserInfoBinding.inflate(owner.viewBindingLayoutInflater());
    }

    public BindingInflater(ViewBindingHost owner) {
        super(0);
        this.owner = owner;
    }
}
