package com.meta.box.data.interactor

import android.content.Context
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.analytics.resid.ResIdBean

/** A way of starting a downloaded game: whether it can start here now, and starting it. */
interface GameLaunch {
    fun checkEnvironment(context: Context, packageName: String, installEnvStatus: String?): Boolean

    /** [info] gives the game's info when the launch needs it. False: the game did not start. */
    suspend fun launch(
        context: Context,
        packageName: String,
        gameId: Long,
        installEnvStatus: String?,
        resIdBean: ResIdBean?,
        info: () -> MetaAppInfoEntity
    ): Boolean
}
