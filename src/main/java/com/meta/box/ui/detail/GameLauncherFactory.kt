package com.meta.box.ui.detail

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import shared.base.app.data.interactor.GameLauncher

/**
 * Koin resolves the GameLauncher lazily from the component's container, with no qualifier or
 * parameters.
 */
internal class GameLauncherFactory(private val component: ComponentCallbacks) : () -> GameLauncher {
    override fun invoke(): GameLauncher {
        return component.getKoin().get(GameLauncher::class, null, null)
    }
}
