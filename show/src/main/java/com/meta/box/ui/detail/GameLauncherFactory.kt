package com.meta.box.ui.detail

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import com.meta.box.data.interactor.LaunchGameInteractor

/**
 * Koin resolves the LaunchGameInteractor lazily from the component's container, with no qualifier or
 * parameters.
 */
internal class GameLauncherFactory(private val component: ComponentCallbacks) : () -> LaunchGameInteractor {
    override fun invoke(): LaunchGameInteractor {
        return component.getKoin().get(LaunchGameInteractor::class, null, null)
    }
}
