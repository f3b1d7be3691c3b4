/*
 * Supplies the inflation step for the youth dialog's view binding. It is a no-argument function
 * that inflates DialogRealNameYouthBinding with the host's layout inflater, and
 * RealNameYouthDialog hands it to its LifecycleViewBindingProperty.
 */
package com.meta.box.ui.realname;

import com.meta.box.util.binding.ViewBindingHost;

import com.meta.box.databinding.DialogRealNameYouthBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda<DialogRealNameYouthBinding> implements Function0<DialogRealNameYouthBinding> {
    public final ViewBindingHost host;

    public BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public DialogRealNameYouthBinding invoke() {
        // Each call inflates a fresh binding object.
        return DialogRealNameYouthBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
