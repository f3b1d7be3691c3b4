/*
 * Looks up the LoginViewModel for a view-model store owner through Koin, wrapped as a no-argument
 * function so the fragment can resolve it lazily on first use.
 */
package com.meta.box.ui.register;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import androidx.lifecycle.ViewModelStoreOwner;

import com.meta.box.ui.login.LoginViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class ViewModelResolver extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public ViewModelResolver(ViewModelStoreOwner viewModelStoreOwner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = viewModelStoreOwner;
    }

    @Override
    public Object invoke() {
        // The lookup goes through the owner's view-model store, so repeated calls for the same
        // owner return the same instance while that store lives.
        return ViewModelStoreOwnerExtKt.getViewModel(this.owner, null, null, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null);
    }
}
