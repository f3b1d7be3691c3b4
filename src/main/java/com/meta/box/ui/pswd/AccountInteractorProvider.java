package com.meta.box.ui.pswd;

import android.content.ComponentCallbacks;

import com.meta.box.data.interactor.AccountInteractor;
import d0.b.c.n.a;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import z.a.n2.s;

// Resolves the AccountInteractor from the dependency container
public final class AccountInteractorProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    /**
     * qualifier and parameters are accepted but not kept; only callbacks is used.
     */
    public AccountInteractorProvider(ComponentCallbacks callbacks, a qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        // Each call does a fresh lookup; the fragment's lazy delegate limits it to one call.
        return s.n(this.callbacks).b(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
    }
}
