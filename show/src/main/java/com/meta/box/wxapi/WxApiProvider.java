/*
 * Wraps a Koin lookup of the WeChat API object in a no-argument function. WXEntryActivity hands it
 * to a synchronized lazy, so the lookup runs only on first use.
 */
package com.meta.box.wxapi;

import android.content.ComponentCallbacks;

import com.tencent.mm.opensdk.openapi.IWXAPI;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Resolves IWXAPI from Koin using the given component; the qualifier and parameter arguments are
 * ignored.
 */
public final class WxApiProvider extends Lambda<IWXAPI> implements Function0<IWXAPI> {
    public final ComponentCallbacks componentCallbacks;

    public WxApiProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        // An arity of 0 matches Function0.
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override // kotlin.jvm.functions.Function0
    public final IWXAPI invoke() {
        // Each call asks the Koin container reached through the stored component for the IWXAPI
        // class. No qualifier or parameters are passed. The wrapping lazy limits this to one call
        // per activity.
        return (IWXAPI) ComponentCallbackExtKt.getKoin(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(IWXAPI.class), null, null);
    }
}
