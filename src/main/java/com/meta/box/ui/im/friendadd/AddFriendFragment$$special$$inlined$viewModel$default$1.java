package com.meta.box.ui.im.friendadd;

import androidx.lifecycle.ViewModelStoreOwner;

import d0.b.c.n.Qualifier;

import y.v.c.Function0;
import y.v.d.Lambda;
import y.v.d.Reflection;

import z.a.n2.s;

/**
 * Resolves AddFriendViewModel for the fragment the first time its viewModel delegate is read.
 */
public final class AddFriendFragment$$special$$inlined$viewModel$default$1 extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public Object invoke() {
        return s.r(owner, null, Reflection.getOrCreateKotlinClass(AddFriendViewModel.class), null);
    }

    /**
     * The qualifier and parameters are dropped. Null is passed in their place.
     */
    public AddFriendFragment$$special$$inlined$viewModel$default$1(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}
