/*
 * Inflation is deferred until the delegate calls invoke, and the inflater is read from the host at
 * that moment rather than when the factory is built.
 */
package com.meta.box.ui.detail;

import com.meta.box.util.binding.ViewBindingHost;

import com.meta.box.databinding.DialogImgPreBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
/**
 * Supplied to LifecycleViewBindingProperty. Each call inflates a new DialogImgPreBinding with the
 * host's layout inflater.
 */
public final class ImgPreBindingFactory extends Lambda<DialogImgPreBinding> implements Function0<DialogImgPreBinding> {
    public final ViewBindingHost host;

    public ImgPreBindingFactory(ViewBindingHost viewBindingHost) {
        // 0 is the arity of the Kotlin lambda, matching Function0's lack of arguments.
        super(0);
        this.host = viewBindingHost;
    }

    @Override
    public DialogImgPreBinding invoke() {
        return DialogImgPreBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
