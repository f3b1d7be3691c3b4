package com.meta.box.function.metaverse

import android.content.Context
import com.meta.box.data.interactor.GameLaunch
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.analytics.resid.ResIdBean

/**
 * Games that run in the metaverse (UE) engine. That engine is not in this build (an engine is
 * not rebuilt), so no game is one of its games and none starts here.
 */
class MetaVerseInteractor : GameLaunch {
    fun isMetaVerse(info: MetaAppInfoEntity): Boolean = false

    override fun checkEnvironment(context: Context, packageName: String, installEnvStatus: String?) = false

    override suspend fun launch(
        context: Context,
        packageName: String,
        gameId: Long,
        installEnvStatus: String?,
        resIdBean: ResIdBean?,
        info: () -> MetaAppInfoEntity
    ) = false
}
