/*
 * Each time it is invoked, it resolves YouthsLimitInteractor from the Koin container reached
 * through the given ComponentCallbacks, passing no qualifier and no parameters.
 */
package com.meta.box.ui.home

import org.koin.android.ext.android.getKoin
import android.content.ComponentCallbacks
import com.meta.box.data.interactor.YouthsLimitInteractor
import org.koin.core.qualifier.Qualifier

class YouthsLimitInteractorProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: Function0<Object?>?,
) : Function0<YouthsLimitInteractor> {
    override fun invoke(): YouthsLimitInteractor = callbacks.getKoin().get(YouthsLimitInteractor::class,
            null, null)
}
