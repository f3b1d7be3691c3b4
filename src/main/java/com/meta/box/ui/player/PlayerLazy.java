package com.meta.box.ui.player;

import android.content.ComponentCallbacks;

import d.h.a.a.a2;
import d.v.a.b;

import l0.u.c.a;
import l0.u.d.k;
import l0.u.d.x;

public final class PlayerLazy extends k implements a {
    public final ComponentCallbacks callbacks;

    /**
     * Only the ComponentCallbacks is kept; qualifier and parameters are ignored by this class.
     */
    public PlayerLazy(ComponentCallbacks componentCallbacks, r0.c.c.l.a qualifier, a parameters) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return b.O(this.callbacks).a(x.a(a2.class), null, null);
    }
}
