/*
 * Resolves RealNameViewModel through Koin's getViewModel for the given ViewModelStoreOwner, so
 * repeated calls for the same owner receive the ViewModel held in that owner's store.
 */
package com.meta.box.ui.realname

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ViewModelProvider(
    private val owner: ViewModelStoreOwner,
    qualifier: Qualifier?,
    parameters: Function0<DefinitionParameters>?
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return owner.getViewModel(
            null,
            null,
            RealNameViewModel::class,
            null
        )
    }
}
