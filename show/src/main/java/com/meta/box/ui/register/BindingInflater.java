/*
 * Inflates the register page's view binding with the host's own layout inflater, wrapped as a
 * no-argument function that a binding property delegate calls when it needs one.
 */
package com.meta.box.ui.register;

import com.meta.box.util.binding.ViewBindingHost;

import com.meta.box.databinding.FragmentRegisterBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost host;

    public BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }

    @Override
    public Object invoke() {
        return FragmentRegisterBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
