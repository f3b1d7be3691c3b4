package com.meta.box.ad.relive;

import android.content.ComponentCallbacks;

import b.i.a.a.c2;

import y.v.c.Function0;
import y.v.d.Lambda;
import y.v.d.Reflection;

import z.a.n2.s;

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
        return s.n(this.$this_inject).b(Reflection.a(c2.class), null, null);
    }
}
