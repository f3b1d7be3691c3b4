/*
 * Resolves YouthsHomeViewModel through Koin for a ViewModelStoreOwner, acting as the initializer
 * of YouthsHomeFragment's synchronized lazy view-model delegate.
 */
package com.meta.box.ui.youthslimit;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class ViewModelFactory extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public YouthsHomeViewModel invoke() {
        // Koin's getViewModel stores the view model in the owner's ViewModelStore, so the same
        // instance is returned while that store lives.
        return (YouthsHomeViewModel) ViewModelStoreOwnerExtKt.getViewModel(this.owner, null, null, Reflection.getOrCreateKotlinClass(YouthsHomeViewModel.class), null);
    }

    public ViewModelFactory(ViewModelStoreOwner viewModelStoreOwner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = viewModelStoreOwner;
    }
}
