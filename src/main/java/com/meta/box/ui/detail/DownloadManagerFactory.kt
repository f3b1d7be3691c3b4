package com.meta.box.ui.detail

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import shared.base.app.data.interactor.DownloadManager

/**
 * Koin resolves the DownloadManager lazily from the component's container, with no qualifier or
 * parameters.
 */
internal class DownloadManagerFactory(private val component: ComponentCallbacks) : () -> DownloadManager {
    override fun invoke(): DownloadManager {
        return component.getKoin().get(DownloadManager::class, null, null)
    }
}
