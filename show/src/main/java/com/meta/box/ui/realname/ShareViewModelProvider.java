/*
 * Supplies RealNameViewModelV3 from the global Koin container. ShareView uses the shared INSTANCE
 * as its lazy initializer, so the lookup runs on the first share request, not at view
 * construction.
 */
package com.meta.box.ui.realname;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ShareViewModelProvider extends Lambda<RealNameViewModelV3> implements Function0<RealNameViewModelV3> {
    public static final ShareViewModelProvider INSTANCE = new ShareViewModelProvider();

    public ShareViewModelProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public RealNameViewModelV3 invoke() {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin != null) {
            return (RealNameViewModelV3) koin.get(Reflection.getOrCreateKotlinClass(RealNameViewModelV3.class), null, null);
        }
        // Reached when Koin has not been started; the share tap that needed the view model fails
        // with this exception.
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}
