package com.meta.box.function.virtualcore.lifecycle;

import com.meta.box.ui.realname.RealNameViewModelV3;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy initializer for RealNameViewModelV3. Throws IllegalStateException when Koin is not started at the
 * time the value is first requested.
 */
public final class ViewModelProvider extends Lambda<RealNameViewModelV3> implements Function0<RealNameViewModelV3> {
    public static final ViewModelProvider INSTANCE = new ViewModelProvider();

    public ViewModelProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public RealNameViewModelV3 invoke() {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin != null) {
            return (RealNameViewModelV3) koin.get(Reflection.getOrCreateKotlinClass(RealNameViewModelV3.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}
