/*
 * Each time it is invoked, it resolves UpdateInteractor from the Koin container reached through
 * the given ComponentCallbacks, with no qualifier or parameters.
 */
package com.meta.box.ui.home

import org.koin.android.ext.android.getKoin
import android.content.ComponentCallbacks
import com.meta.box.data.interactor.UpdateInteractor
import org.koin.core.qualifier.Qualifier

class UpdateInteractorProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: Function0<Object?>?,
) : Function0<UpdateInteractor> {
    override fun invoke(): UpdateInteractor = callbacks.getKoin().get(UpdateInteractor::class, null, null)
}
