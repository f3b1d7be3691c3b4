/*
 * Resolves RemarkViewModel from Koin for the given ViewModelStoreOwner when invoked.
 * RemarkAlertFragment passes itself, so the view model is kept in that fragment's store. The
 * lookup passes null for the qualifier and the parameters, whatever the constructor receives.
 */
package com.meta.box.ui.im.chatsetting;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class ViewModelResolver extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public ViewModelResolver(ViewModelStoreOwner viewModelStoreOwner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = viewModelStoreOwner;
    }

    @Override
    public Object invoke() {
        return ViewModelStoreOwnerExtKt.getViewModel(this.owner, null, null, Reflection.getOrCreateKotlinClass(RemarkViewModel.class), null);
    }
}
