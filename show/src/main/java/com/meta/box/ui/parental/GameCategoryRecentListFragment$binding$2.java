package com.meta.box.ui.parental;

import com.meta.box.util.binding.ViewBindingHost;

import com.meta.box.databinding.FragmentGameCategoryRecentListBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Inflates the fragment's binding with the owner's inflater. The fragment passes itself as owner
 * when it creates its binding delegate.
 */
public final class GameCategoryRecentListFragment$binding$2 extends Lambda implements Function0 {
    public final ViewBindingHost owner;

    @Override
    public Object invoke() {
        return FragmentGameCategoryRecentListBinding.inflate(owner.viewBindingLayoutInflater());
    }

    public GameCategoryRecentListFragment$binding$2(ViewBindingHost owner) {
        super(0);
        this.owner = owner;
    }
}
