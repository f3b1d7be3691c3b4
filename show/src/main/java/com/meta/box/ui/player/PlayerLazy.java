/*
 * Resolves a SimpleExoPlayer from Koin as a zero-argument function for a lazy property, using the
 * Koin instance reached through the stored ComponentCallbacks.
 */
package com.meta.box.ui.player;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.content.ComponentCallbacks;

import com.google.android.exoplayer2.SimpleExoPlayer;
public final class PlayerLazy extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    /**
     * Only the ComponentCallbacks is kept; qualifier and parameters are ignored by this class.
     */
    public PlayerLazy(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        // The lookup runs on every invoke with no qualifier, so the caller's lazy wrapper is what
        // limits it to one lookup per owner.
        return ComponentCallbackExtKt.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(SimpleExoPlayer.class), null, null);
    }
}
