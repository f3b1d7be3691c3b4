/*
 * Fetches GameDetailViewModel through Koin for the given ViewModelStoreOwner, with no qualifier or
 * parameters, so the model is kept in that owner's store across calls.
 */
package com.meta.box.ui.detail

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.meta.box.ui.detail.GameDetailViewModel

internal class ViewModelFactory(private val owner: ViewModelStoreOwner) : () -> GameDetailViewModel {
    override fun invoke(): GameDetailViewModel {
        return owner.getViewModel(qualifier = null, clazz = GameDetailViewModel::class, parameters = null)
    }
}
