/*
 * Inflates the permission-description dialog binding from the host's view-binding layout inflater
 * on each invoke, serving as the binding factory for a lifecycle-bound binding property.
 */
package com.meta.box.ui.detail;

import com.meta.box.databinding.DialogGameDetailPermissionDescBinding;
import com.meta.box.util.binding.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost host;

    public BindingInflater(ViewBindingHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        return DialogGameDetailPermissionDescBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
