package com.meta.box.ui.accountsetting;

import android.content.ComponentCallbacks;

import com.meta.box.data.interactor.AccountInteractor;
import app.di.inject.ServiceLocator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

/**
 * Lazily fetches the account (AccountInteractor) from Koin, using the given component's scope. The
 * qualifier and parameters are accepted but never used.
 */
public final class UserViewModelLazy extends Lambda<Object> implements Function0<Object> {

    public final ComponentCallbacks callbacks;

    public UserViewModelLazy(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        // get() is passed no qualifier and no parameters.
        return ServiceLocator.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
    }
}
