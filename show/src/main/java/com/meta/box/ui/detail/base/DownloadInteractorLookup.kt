/*
 * Resolves a DownloadInteractor from the Koin container of the given component callbacks each time
 * it is invoked, without a qualifier or parameters, so the lookup waits until first use.
 */
package com.meta.box.ui.detail.base

import org.koin.android.ext.android.getKoin
import android.content.ComponentCallbacks
import com.meta.box.data.interactor.DownloadInteractor
import org.koin.core.qualifier.Qualifier
class DownloadInteractorLookup(callbacks: ComponentCallbacks, qualifier: Qualifier?, parameters: (() -> Any?)?): (() -> DownloadInteractor) {

    private val callbacks = callbacks

public override fun invoke(): DownloadInteractor {
return this.callbacks.getKoin().get(DownloadInteractor::class, null, null)
}
}
