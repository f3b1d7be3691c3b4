package com.meta.box.ui.parental;

import com.meta.box.util.binding.ViewBindingHost;

import com.meta.box.databinding.FragmentGameCategorySearchRelateListBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the fragment's view binding, supplied to LifecycleViewBindingProperty. It inflates
 * with the host's layout inflater.
 */
public final class GameCategorySearchRelateListFragment$BindingFactory extends Lambda implements Function0 {
    public final ViewBindingHost host;

    @Override
    public Object invoke() {
        // No parent view is passed here.
        return FragmentGameCategorySearchRelateListBinding.inflate(this.host.viewBindingLayoutInflater());
    }

    public GameCategorySearchRelateListFragment$BindingFactory(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }
}
