package com.meta.box.ad.relive;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import android.content.ComponentCallbacks;

import b.i.a.a.c2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ExoPlayerInitializer extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;

    /**
     * qualifier and parameters are accepted but not stored; invoke always passes null in their
     * place.
     */
    public ExoPlayerInitializer(ComponentCallbacks $receiver, d0.b.c.n.a qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = $receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.$this_inject).get(Reflection.a(c2.class), null, null);
    }
}
