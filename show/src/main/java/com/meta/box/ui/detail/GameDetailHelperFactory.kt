/*
 * Resolves GameDetailHelper from the component's Koin container with no qualifier or parameters,
 * so it can serve as a lazy initializer for GameDetailFragment.
 */
package com.meta.box.ui.detail

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.box.core.data.interactor.GameDetailHelper

internal class GameDetailHelperFactory(private val component: ComponentCallbacks) : () -> GameDetailHelper {
    override fun invoke(): GameDetailHelper {
        return component.getKoin().get(GameDetailHelper::class, null, null)
    }
}
