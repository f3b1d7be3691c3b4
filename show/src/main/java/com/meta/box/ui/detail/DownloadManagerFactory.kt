package com.meta.box.ui.detail

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import com.meta.box.data.interactor.DownloadInteractor

/**
 * Koin resolves the DownloadInteractor lazily from the component's container, with no qualifier or
 * parameters.
 */
internal class DownloadManagerFactory(private val component: ComponentCallbacks) : () -> DownloadInteractor {
    override fun invoke(): DownloadInteractor {
        return component.getKoin().get(DownloadInteractor::class, null, null)
    }
}
