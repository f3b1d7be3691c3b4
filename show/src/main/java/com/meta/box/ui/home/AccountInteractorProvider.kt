/*
 * Each time it is invoked, it resolves AccountInteractor from the Koin container reached through
 * the given ComponentCallbacks, passing no qualifier and no parameters.
 */
package com.meta.box.ui.home

import org.koin.android.ext.android.getKoin
import android.content.ComponentCallbacks
import com.meta.box.data.interactor.AccountInteractor
import org.koin.core.qualifier.Qualifier

class AccountInteractorProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: Function0<Object?>?,
) : Function0<AccountInteractor> {
    override fun invoke(): AccountInteractor = callbacks.getKoin().get(AccountInteractor::class, null, null)
}
