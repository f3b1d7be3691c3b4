/*
 * A no-argument function that looks up H5PageConfigInteractor in the Koin scope given at
 * construction. RealNameYouthDialog wraps it in a synchronized lazy, so the lookup happens once,
 * on first use.
 */
package com.meta.box.ui.realname;

import com.meta.box.data.interactor.H5PageConfigInteractor;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class H5ConfigInteractorProvider extends Lambda<H5PageConfigInteractor> implements Function0<H5PageConfigInteractor> {
    public final Scope scope;

    public H5ConfigInteractorProvider(Scope scope, Qualifier qualifier, Function0 function0) {
        super(0);
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final H5PageConfigInteractor invoke() {
        // The interactor is resolved by class alone, with no qualifier and no parameters.
        return (H5PageConfigInteractor) this.scope.get(Reflection.getOrCreateKotlinClass(H5PageConfigInteractor.class), null, null);
    }
}
