package com.meta.box.ui.home

import android.content.ComponentCallbacks
import com.meta.box.data.interactor.AccountInteractor
import org.koin.core.qualifier.Qualifier
import z.a.n2.s

/**
 * Every call runs the lookup again, so no instance is kept between calls.
 */
class AccountInteractorProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: Function0<Object?>?,
) : Function0<AccountInteractor> {
    override fun invoke(): AccountInteractor = s.n(callbacks).b(AccountInteractor::class, null, null)
}
