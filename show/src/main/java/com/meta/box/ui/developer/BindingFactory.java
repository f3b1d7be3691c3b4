package com.meta.box.ui.developer;

import com.meta.box.databinding.FragmentDemoBinding;
import com.meta.box.util.binding.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Inflates fragment_demo for the demo screen through its binding.
 */
public final class BindingFactory extends Lambda<FragmentDemoBinding> implements Function0<FragmentDemoBinding> {
    public final ViewBindingHost host;

    public BindingFactory(ViewBindingHost fragmentHost) {
        super(0);
        this.host = fragmentHost;
    }

    @Override
    public final FragmentDemoBinding invoke() {
        // The built FragmentDemoBinding (another release's: a ScrollView root and more buttons)
        // looks its buttons up itself.
        return FragmentDemoBinding.inflate(host.viewBindingLayoutInflater());
    }
}
