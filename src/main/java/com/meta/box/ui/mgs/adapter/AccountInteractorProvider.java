package com.meta.box.ui.mgs.adapter;

import com.meta.box.data.interactor.AccountInteractor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy initializer that asks the given scope for AccountInteractor on each invoke. The qualifier
 * and function arguments are ignored.
 */
public final class AccountInteractorProvider extends Lambda implements Function0<AccountInteractor> {
    public final d0.b.c.p.a $this_get;

    public AccountInteractorProvider(d0.b.c.p.a scope, d0.b.c.n.a qualifier, Function0 function0) {
        super(0);
        this.$this_get = scope;
    }

    @Override
    public final AccountInteractor invoke() {
        return this.$this_get.b(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
    }
}
