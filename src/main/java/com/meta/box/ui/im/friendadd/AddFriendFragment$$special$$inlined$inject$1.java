package com.meta.box.ui.im.friendadd;

import android.content.ComponentCallbacks;

import com.meta.box.data.interactor.AccountInteractor;
import d0.b.c.n.Qualifier;

import y.v.c.Function0;
import y.v.d.Lambda;
import y.v.d.Reflection;

import z.a.n2.s;

/**
 * Resolves AccountInteractor when the fragment's lazy delegate is first read.
 */
public final class AddFriendFragment$$special$$inlined$inject$1 extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        return s.n(callbacks).get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
    }

    /**
     * The qualifier and parameters are not kept. The lookup always passes null for both.
     */
    public AddFriendFragment$$special$$inlined$inject$1(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }
}
