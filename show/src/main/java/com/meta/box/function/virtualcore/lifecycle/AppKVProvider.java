/*
 * Zero-argument Kotlin function that fetches the AppKV definition from the global Koin container
 * each time it is invoked. RealNameLifecycle wraps INSTANCE in a Lazy, so the lookup happens on
 * first access.
 */
package com.meta.box.function.virtualcore.lifecycle;

import app.core.main.data.kv.AppKV;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy initializer for AppKV. Throws IllegalStateException if Koin is not started on first use.
 */
public final class AppKVProvider extends Lambda<AppKV> implements Function0<AppKV> {
    public static final AppKVProvider INSTANCE = new AppKVProvider();

    public AppKVProvider() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public AppKV invoke() {
        // getOrNull returns null before Koin is started, which selects the throw below.
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin != null) {
            return (AppKV) koin.get(Reflection.getOrCreateKotlinClass(AppKV.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}
