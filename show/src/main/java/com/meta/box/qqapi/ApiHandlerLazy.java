/*
 * Kotlin-style zero-argument function used as the initializer of a Lazy; on invoke it fetches
 * IOpenApi from the Koin instance tied to the given ComponentCallbacks.
 */
package com.meta.box.qqapi;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.content.ComponentCallbacks;

import com.tencent.mobileqq.openpay.api.IOpenApi;


public final class ApiHandlerLazy extends Lambda implements Function0 {
    public final ComponentCallbacks componentCallbacks;

    // Resolves the QQ open API instance from the DI container
    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(IOpenApi.class), null, null);
    }

    /**
     * The qualifier and parameters are accepted but dropped, so the lookup always uses none;
     * super(0) declares arity zero.
     */
    public ApiHandlerLazy(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }
}
