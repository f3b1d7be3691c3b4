package com.meta.box.ui.parental;

import androidx.lifecycle.ViewModelStoreOwner;

import d0.b.c.n.a;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import z.a.n2.s;

public final class GameCategoryRecentListFragment$special$$inlined$viewModel$default$1 extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public Object invoke() {
        return s.r(owner, null, Reflection.getOrCreateKotlinClass(GameManagerModel.class), null);
    }

    /**
     * Only owner is kept. Qualifier and parameters are dropped, and invoke passes null in their
     * places.
     */
    public GameCategoryRecentListFragment$special$$inlined$viewModel$default$1(ViewModelStoreOwner owner, a qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}
