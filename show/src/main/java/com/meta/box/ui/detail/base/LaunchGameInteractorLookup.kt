/*
 * Resolves a LaunchGameInteractor from the Koin container of the given component callbacks each
 * time it is invoked, without a qualifier or parameters, so the lookup waits until first use.
 */
package com.meta.box.ui.detail.base

import org.koin.android.ext.android.getKoin
import android.content.ComponentCallbacks
import com.meta.box.data.interactor.LaunchGameInteractor
import org.koin.core.qualifier.Qualifier
class LaunchGameInteractorLookup(callbacks: ComponentCallbacks, qualifier: Qualifier?, parameters: (() -> Any?)?): (() -> LaunchGameInteractor) {

    private val callbacks = callbacks

public override fun invoke(): LaunchGameInteractor {
return this.callbacks.getKoin().get(LaunchGameInteractor::class, null, null)
}
}
