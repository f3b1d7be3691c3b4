/*
 * Supplies a MetaVerseViewModel on demand by asking Koin for it through the given
 * ViewModelStoreOwner, so the view model lives in that owner's store.
 */
package com.meta.box.ui.detail.base

import org.koin.androidx.viewmodel.ext.android.getViewModel

import androidx.lifecycle.ViewModelStoreOwner
import com.meta.box.function.metaverse.MetaVerseViewModel
import org.koin.core.qualifier.Qualifier
class MetaVerseViewModelProvider(owner: ViewModelStoreOwner, qualifier: Qualifier?, parameters: (() -> Any?)?): (() -> MetaVerseViewModel) {

    private val owner = owner

/**
 * Passes the stored owner to s.r with MetaVerseViewModel::class on every call.
 */
public override fun invoke(): MetaVerseViewModel {
// Repeated calls on one owner return the same stored instance rather than a new one.
return this.owner.getViewModel(null, null, MetaVerseViewModel::class, null)
}
}
