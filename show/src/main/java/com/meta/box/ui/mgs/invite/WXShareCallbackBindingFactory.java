/*
 * Inflates the ActivityQqCallbackBinding layout for WXShareCallbackActivity, using the layout
 * inflater of the ViewBindingHost it was given.
 */
package com.meta.box.ui.mgs.invite;

import com.meta.box.util.binding.ViewBindingHost;

import com.meta.box.databinding.ActivityQqCallbackBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WXShareCallbackBindingFactory extends Lambda<ActivityQqCallbackBinding> implements Function0<ActivityQqCallbackBinding> {
    /**
     * The host's inflater is read on each invoke, not when the factory is built.
     */
    public final ViewBindingHost host;

    public WXShareCallbackBindingFactory(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }

    @Override
    public final ActivityQqCallbackBinding invoke() {
        return ActivityQqCallbackBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
