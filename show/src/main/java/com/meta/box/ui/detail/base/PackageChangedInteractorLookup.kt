/*
 * Resolves GameDetailHelper, imported here under the alias PackageChangedInteractor, from the Koin
 * container of the given component callbacks on every invocation, without a qualifier or
 * parameters.
 */
package com.meta.box.ui.detail.base

import org.koin.android.ext.android.getKoin
import android.content.ComponentCallbacks
import app.box.core.data.interactor.GameDetailHelper as PackageChangedInteractor
import org.koin.core.qualifier.Qualifier
class PackageChangedInteractorLookup(callbacks: ComponentCallbacks, qualifier: Qualifier?, parameters: (() -> Any?)?): (() -> PackageChangedInteractor) {

    private val callbacks = callbacks

public override fun invoke(): PackageChangedInteractor {
return this.callbacks.getKoin().get(PackageChangedInteractor::class, null, null)
}
}
