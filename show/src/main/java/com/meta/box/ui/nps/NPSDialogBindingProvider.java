/*
 * Creates the DialogNpsBinding for NPSDialog's lifecycle-bound binding property. It inflates the
 * layout with the host's own layout inflater and no parent view. NPSDialog passes itself as the
 * host.
 */
package com.meta.box.ui.nps;

import com.meta.box.util.binding.ViewBindingHost;

import com.meta.box.databinding.DialogNpsBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NPSDialogBindingProvider extends Lambda<DialogNpsBinding> implements Function0<DialogNpsBinding> {
    public final ViewBindingHost host;

    public NPSDialogBindingProvider(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }

    @Override
    public final DialogNpsBinding invoke() {
        return DialogNpsBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
