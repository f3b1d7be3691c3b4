/*
 * Supplies a SimpleExoPlayer on demand. When invoked with no arguments, it gets the Koin container
 * reachable from the stored ComponentCallbacks and asks it for the SimpleExoPlayer class with no
 * qualifier and no parameters. Each invoke does a new lookup.
 */
package com.meta.box.ad.relive;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import android.content.ComponentCallbacks;

import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ExoPlayerInitializer extends Lambda implements Function0 {
    public final ComponentCallbacks componentCallbacks;

    /**
     * qualifier and parameters are accepted but not stored; invoke always passes null in their
     * place.
     */
    public ExoPlayerInitializer(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(SimpleExoPlayer.class), null, null);
    }
}
