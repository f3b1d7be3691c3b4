/*
 * Lazy initializer that, when invoked, fetches the OauthManager from the Koin container reached
 * through the stored ComponentCallbacks. A Koin lookup with no matching definition throws, so that
 * happens at first use, not at construction.
 */
package com.meta.box.function.oauth;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.content.ComponentCallbacks;

public final class DependencyLazy extends Lambda implements Function0 {
    public final ComponentCallbacks componentCallbacks;

    @Override
    public final Object invoke() {
        // Looks up on every invoke; the Lazy that wraps it calls invoke once and keeps the result.
        return ComponentCallbackExtKt.getKoin(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(OauthManager.class), null, null);
    }

    public DependencyLazy(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }
}
