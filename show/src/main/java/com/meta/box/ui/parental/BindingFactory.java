/*
 * Supplies the view binding for the parental login dialog: each call inflates
 * DialogParentalModelLoginBinding with the inflater of the given ViewBindingHost.
 */
package com.meta.box.ui.parental;

import com.meta.box.util.binding.ViewBindingHost;

import com.meta.box.databinding.DialogParentalModelLoginBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda<DialogParentalModelLoginBinding> implements Function0<DialogParentalModelLoginBinding> {
    public final ViewBindingHost host;

    public BindingFactory(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public DialogParentalModelLoginBinding invoke() {
        // Each call inflates a new binding, and the host's inflater is read at call time rather
        // than at construction.
        return DialogParentalModelLoginBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
