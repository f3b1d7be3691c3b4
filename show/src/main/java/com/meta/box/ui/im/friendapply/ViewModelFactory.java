package com.meta.box.ui.im.friendapply;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class ViewModelFactory extends Lambda implements Function0 {
    public final ViewModelStoreOwner $this_viewModel;

    /**
     * The qualifier and parameters are not stored, and null is passed in their place.
     */
    public ViewModelFactory(ViewModelStoreOwner viewModelStoreOwner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_viewModel = viewModelStoreOwner;
    }

    @Override
    public Object invoke() {
        // Run once under the SYNCHRONIZED lazy in the fragment, scoped to the given store owner.
        return ViewModelStoreOwnerExtKt.getViewModel(this.$this_viewModel, null, null, Reflection.getOrCreateKotlinClass(FriendApplyViewModel.class), null);
    }
}
