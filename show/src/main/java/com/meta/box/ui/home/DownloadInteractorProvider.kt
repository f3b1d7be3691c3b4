/*
 * On each invocation, it resolves DownloadInteractor from the Koin scope it was given, not the
 * global container, with no qualifier or parameters.
 */
package com.meta.box.ui.home

import com.meta.box.data.interactor.DownloadInteractor
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class DownloadInteractorProvider(
    private val scope: Scope,
    qualifier: Qualifier?,
    parameters: Function0<Object?>?,
) : Function0<DownloadInteractor> {
    override fun invoke(): DownloadInteractor = scope.get(DownloadInteractor::class, null, null)
}
