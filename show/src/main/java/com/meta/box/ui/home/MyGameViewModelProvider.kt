/*
 * Gets MyGameViewModel through Koin's getViewModel for the given ViewModelStoreOwner, so every
 * invocation on the same owner returns the instance held in its ViewModelStore.
 */
package com.meta.box.ui.home

import org.koin.androidx.viewmodel.ext.android.getViewModel

import androidx.lifecycle.ViewModelStoreOwner
import com.meta.box.ui.mygame.MyGameViewModel
import org.koin.core.qualifier.Qualifier

class MyGameViewModelProvider(
    private val owner: ViewModelStoreOwner,
    qualifier: Qualifier?,
    parameters: Function0<Object?>?,
) : Function0<MyGameViewModel> {
    override fun invoke(): MyGameViewModel = owner.getViewModel(null, null, MyGameViewModel::class, null)
}
