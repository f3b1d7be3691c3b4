package com.meta.box.ui.home

import android.content.ComponentCallbacks
import shared.app.core.data.interactor.YouthsLimitInteractor
import org.koin.core.qualifier.Qualifier
import z.a.n2.s

/**
 * Every call runs the lookup again, so no instance is kept between calls.
 */
class YouthsLimitInteractorProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: Function0<Object?>?,
) : Function0<YouthsLimitInteractor> {
    override fun invoke(): YouthsLimitInteractor = s.n(callbacks).b(YouthsLimitInteractor::class,
            null, null)
}
