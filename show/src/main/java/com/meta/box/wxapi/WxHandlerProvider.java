/*
 * Wraps a Koin lookup of the auth interactor in a no-argument function. WXEntryActivity hands it
 * to a synchronized lazy, so the interactor is fetched only when an auth response first posts its
 * result.
 */
package com.meta.box.wxapi;

import android.content.ComponentCallbacks;

import app.main.core.data.interactor.WXAuthInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Resolves WXAuthInteractor from Koin using the given component; the qualifier and parameter
 * arguments are ignored.
 */
public final class WxHandlerProvider extends Lambda<WXAuthInteractor> implements Function0<WXAuthInteractor> {
    public final ComponentCallbacks componentCallbacks;

    public WxHandlerProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        // Only the component is kept, because the lookup needs nothing else.
        this.componentCallbacks = componentCallbacks;
    }

    @Override // kotlin.jvm.functions.Function0
    public final WXAuthInteractor invoke() {
        // The lookup keys on the class alone, with no qualifier or parameters, and the result is
        // cast to the interactor type.
        return (WXAuthInteractor) ComponentCallbackExtKt.getKoin(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(WXAuthInteractor.class), null, null);
    }
}
