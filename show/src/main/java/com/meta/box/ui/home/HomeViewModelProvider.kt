/*
 * Gets HomeViewModel through Koin's getViewModel for the given ViewModelStoreOwner, so repeated
 * invocations on one owner return its stored instance.
 */
package com.meta.box.ui.home

import org.koin.androidx.viewmodel.ext.android.getViewModel

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.qualifier.Qualifier

class HomeViewModelProvider(
    private val owner: ViewModelStoreOwner,
    qualifier: Qualifier?,
    parameters: Function0<Object?>?,
) : Function0<HomeViewModel> {
    override fun invoke(): HomeViewModel = owner.getViewModel(null, null, HomeViewModel::class, null)
}
