/*
 * Each time it is invoked, it resolves EdgeRecInteractor from the Koin container reached through
 * the given ComponentCallbacks, passing no qualifier and no parameters.
 */
package com.meta.box.ui.home

import org.koin.android.ext.android.getKoin
import android.content.ComponentCallbacks
import com.meta.box.data.interactor.EdgeRecInteractor
import org.koin.core.qualifier.Qualifier

class EdgeRecInteractorProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: Function0<Object?>?,
) : Function0<EdgeRecInteractor> {
    override fun invoke(): EdgeRecInteractor = callbacks.getKoin().get(EdgeRecInteractor::class,
            null, null)
}
