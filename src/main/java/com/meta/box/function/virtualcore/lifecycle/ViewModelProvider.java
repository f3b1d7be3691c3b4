package com.meta.box.function.virtualcore.lifecycle;

import com.meta.box.ui.realname.RealNameViewModelV3;

import d0.b.c.c;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy initializer for RealNameViewModelV3. Throws IllegalStateException when d0.b.c.g.a.b is null
 * at the time the value is first requested.
 */
public final class ViewModelProvider extends Lambda implements Function0<RealNameViewModelV3> {
    public static final ViewModelProvider INSTANCE = new ViewModelProvider();

    public ViewModelProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public RealNameViewModelV3 invoke() {
        c koinApp = d0.b.c.g.a.b;
        if (koinApp != null) {
            return (RealNameViewModelV3) koinApp.a_4.f.b(Reflection.getOrCreateKotlinClass(RealNameViewModelV3.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}
