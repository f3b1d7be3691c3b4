package com.meta.box.function.virtualcore.lifecycle;

import app.core.main.data.kv.AppKV;

import d0.b.c.c;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy initializer for AppKV. Throws IllegalStateException if d0.b.c.g.a.b is still null on first
 * use.
 */
public final class AppKVProvider extends Lambda implements Function0<AppKV> {
    public static final AppKVProvider INSTANCE = new AppKVProvider();

    public AppKVProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public AppKV invoke() {
        c koinApp = d0.b.c.g.a.b;
        if (koinApp != null) {
            return (AppKV) koinApp.a_4.f.b(Reflection.getOrCreateKotlinClass(AppKV.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}
