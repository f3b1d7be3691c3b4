/*
 * Supplies an AccountInteractor on demand by looking it up in the Koin scope given to the
 * constructor, so it can serve as the initializer of a lazy delegate.
 */
package com.meta.box.ui.mgs.adapter;

import com.meta.box.data.interactor.AccountInteractor;
import kotlin.jvm.functions.Function0;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AccountInteractorProvider extends Lambda<AccountInteractor> implements Function0<AccountInteractor> {
    public final Scope scope;

    public AccountInteractorProvider(Scope scope, Qualifier qualifier, Function0 function0) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final AccountInteractor invoke() {
        // The lookup is by Kotlin class, with no qualifier and no parameters.
        return (AccountInteractor) this.scope.get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
    }
}
