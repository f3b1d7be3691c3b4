package com.meta.box.function.oauth;

import android.content.ComponentCallbacks;

import app.main.client.function.oauth.OauthManager;
import d.v.a.b;

import l0.u.c.a;
import l0.u.d.k;
import l0.u.d.x;

/**
 * Lazy provider that resolves OauthManager from the DI container of the given component. The
 * qualifier and parameters are ignored.
 */
public final class DependencyLazy extends k implements a {
    public final ComponentCallbacks $this_inject;

    /**
     * Resolved on every invoke; caching is left to the enclosing lazy.
     */
    @Override
    public final Object invoke() {
        return b.O(this.$this_inject).a(x.a(OauthManager.class), null, null);
    }

    public DependencyLazy(ComponentCallbacks componentCallbacks, r0.c.c.l.a qualifier, a parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
    }
}
