/*
 * Looks up ControllerInteractor in the Koin container obtained from the given ComponentCallbacks
 * each time it is invoked; the lookup throws if Koin has no definition for it.
 */
package com.meta.box.ui.realname

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import shared.app.common.data.interactor.ControllerInteractor

class ServiceProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: Function0<DefinitionParameters>?
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return callbacks.getKoin()
            .get(ControllerInteractor::class, null, null)
    }
}
