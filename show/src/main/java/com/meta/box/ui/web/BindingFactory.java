/*
 * Builds the web screen's view binding on demand by inflating ActivityWebBinding with the host's
 * layout inflater, so WebActivity can defer inflation to its LifecycleViewBindingProperty instead
 * of inflating in its constructor.
 */
package com.meta.box.ui.web;

import com.meta.box.databinding.ActivityWebBinding;
import com.meta.box.util.binding.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function0 {
    public final ViewBindingHost host;

    @Override
    public ActivityWebBinding invoke() {
        return ActivityWebBinding.inflate(this.host.viewBindingLayoutInflater());
    }

    public BindingFactory(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }
}
