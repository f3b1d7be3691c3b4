/*
 * Resolves the RelevantInfoViewModule for the given ViewModelStoreOwner through Koin's view-model
 * extension each time it is invoked. It serves as the initializer of a lazy view-model property.
 */
package com.meta.box.ui.detail;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class ViewModelProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public ViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 state) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner viewModelStoreOwner = this.owner;
        // Because the lookup goes through the owner's ViewModelStore, repeated calls for the same
        // owner return the same instance while that store lives.
        return ViewModelStoreOwnerExtKt.getViewModel(viewModelStoreOwner, null, null, Reflection.getOrCreateKotlinClass(RelevantInfoViewModule.class), null);
    }
}
