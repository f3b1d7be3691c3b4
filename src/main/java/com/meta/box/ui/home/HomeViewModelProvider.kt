package com.meta.box.ui.home

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.qualifier.Qualifier
import z.a.n2.s

/**
 * No view model is kept here, so each call asks again with the owner.
 */
class HomeViewModelProvider(
    private val owner: ViewModelStoreOwner,
    qualifier: Qualifier?,
    parameters: Function0<Object?>?,
) : Function0<HomeViewModel> {
    override fun invoke(): HomeViewModel = s.r(owner, null, HomeViewModel::class, null)
}
