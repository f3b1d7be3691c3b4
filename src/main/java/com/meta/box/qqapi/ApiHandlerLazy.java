package com.meta.box.qqapi;

import android.content.ComponentCallbacks;

import l0.u.c.a;
import l0.u.d.k;
import l0.u.d.x;

public final class ApiHandlerLazy extends k implements a {
    public final ComponentCallbacks $this_inject;

    // Resolves the QQ open API instance from the DI container
    @Override
    public final Object invoke() {
        // Resolved through the component's DI scope; qualifier and parameters are not kept, so
        // resolution always uses none.
        return d.v.a.b.O(this.$this_inject).a(x.a(d.r.c.a.a.a.class), null, null);
    }

    public ApiHandlerLazy(ComponentCallbacks componentCallbacks, r0.c.c.l.a qualifier, a parameters) {
        // Zero is the function's arity, as invoke() takes no arguments.
        super(0);
        this.$this_inject = componentCallbacks;
    }
}
