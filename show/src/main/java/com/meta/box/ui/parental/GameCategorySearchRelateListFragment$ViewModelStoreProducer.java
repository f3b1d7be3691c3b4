package com.meta.box.ui.parental;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies a view model store on demand. The producer runs on each call, and its result must be a
 * ViewModelStoreOwner or a ClassCastException follows.
 */
public final class GameCategorySearchRelateListFragment$ViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 producer;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.producer.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public GameCategorySearchRelateListFragment$ViewModelStoreProducer(Function0 function0) {
        super(0);
        this.producer = function0;
    }
}
