/*
 * Supplies the AccountInteractor for NPSDialog's synchronized lazy delegate, so the lookup runs
 * when the interactor is first read, not at construction.
 */
package com.meta.box.ui.nps;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import android.content.ComponentCallbacks;

import com.meta.box.data.interactor.AccountInteractor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


/**
 * Lazily resolves AccountInteractor through Koin on the callbacks. The qualifier and parameters
 * passed in are not kept.
 */
public final class NPSDialogInteractorProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public NPSDialogInteractorProvider(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        // Looks up by class alone, with null qualifier and null parameters, so any qualifier or
        // parameters given to the constructor have no effect on which instance comes back.
        return ComponentCallbackExtKt.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
    }
}
