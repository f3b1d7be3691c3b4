package com.meta.box.ui.parental;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

import androidx.lifecycle.ViewModelStoreOwner;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class GameCategoryRecentListFragment$special$$inlined$viewModel$default$1 extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public Object invoke() {
        return ViewModelStoreOwnerExtKt.getViewModel(owner, null, null, Reflection.getOrCreateKotlinClass(GameManagerModel.class), null);
    }

    /**
     * Only owner is kept. Qualifier and parameters are dropped, and invoke passes null in their
     * places.
     */
    public GameCategoryRecentListFragment$special$$inlined$viewModel$default$1(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}
