package com.meta.box.ui.im.friendadd;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves AddFriendViewModel for the fragment the first time its viewModel delegate is read.
 */
public final class AddFriendFragment$$special$$inlined$viewModel$default$1 extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public Object invoke() {
        return ViewModelStoreOwnerExtKt.getViewModel(owner, null, null, Reflection.getOrCreateKotlinClass(AddFriendViewModel.class), null);
    }

    /**
     * The qualifier and parameters are dropped. Null is passed in their place.
     */
    public AddFriendFragment$$special$$inlined$viewModel$default$1(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}
