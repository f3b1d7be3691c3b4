/*
 * Supplies, when invoked, the BindPhoneViewModel from the service locator for the stored
 * ViewModelStoreOwner; BindPhoneFragment wraps it in a synchronized Lazy so that happens on first
 * access.
 */
package com.meta.box.ui.accountsetting;

import androidx.lifecycle.ViewModelStoreOwner;

import com.meta.box.ui.accountsetting.BindPhoneViewModel;
import app.di.inject.ServiceLocator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class BindViewModelLazy extends Lambda<Object> implements Function0<Object> {

    public final ViewModelStoreOwner owner;

    /**
     * The qualifier and parameters arguments are not kept or used.
     */
    public BindViewModelLazy(ViewModelStoreOwner viewModelStoreOwner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = viewModelStoreOwner;
    }

    @Override
    public Object invoke() {
        return ServiceLocator.getViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(BindPhoneViewModel.class), null);
    }
}
