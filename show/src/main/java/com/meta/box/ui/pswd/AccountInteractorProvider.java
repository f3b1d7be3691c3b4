/*
 * Supplies the AccountInteractor to a lazy delegate: invoke asks the Koin container, reached
 * through the stored ComponentCallbacks, for the instance registered under that class, with no
 * qualifier and no parameters.
 */
package com.meta.box.ui.pswd;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import android.content.ComponentCallbacks;

import com.meta.box.data.interactor.AccountInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


// Resolves the AccountInteractor from the dependency container
public final class AccountInteractorProvider extends Lambda<Object> implements Function0<Object> {
    /**
     * The component whose Koin container is used for the lookup.
     */
    public final ComponentCallbacks callbacks;

    public AccountInteractorProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        // Each call does a new container lookup; the Lazy that wraps this provider keeps the first
        // result.
        return ComponentCallbackExtKt.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
    }
}
