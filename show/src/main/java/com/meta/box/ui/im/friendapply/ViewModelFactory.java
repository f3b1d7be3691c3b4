package com.meta.box.ui.im.friendapply;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class ViewModelFactory extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    /**
     * The qualifier and parameters are not stored, and null is passed in their place.
     */
    public ViewModelFactory(ViewModelStoreOwner viewModelStoreOwner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = viewModelStoreOwner;
    }

    @Override
    public Object invoke() {
        // Run once under the SYNCHRONIZED lazy in the fragment, scoped to the given store owner.
        return ViewModelStoreOwnerExtKt.getViewModel(this.owner, null, null, Reflection.getOrCreateKotlinClass(FriendApplyViewModel.class), null);
    }
}
