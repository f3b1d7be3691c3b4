package com.meta.box.function.launch

import android.content.Context
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.function.analytics.resid.ResIdAnalyticsHelper
import com.meta.box.function.analytics.resid.ResIdBean

/**
 * Records a game asked for from inside another game (the floating ball's panel) that could not be
 * started there, not being downloaded: which game, from which game, in which install environment.
 */
object GameLaunchTracker {

    fun track(
        context: Context,
        gameId: Long,
        packageName: String,
        displayName: String?,
        iconUrl: String?,
        cdnUrl: String?,
        resIdBean: ResIdBean,
        fromGameId: Long,
        fromPackageName: String,
        installEnvStatus: String,
        fromFloatingBall: Boolean,
    ) {
        val params = ResIdAnalyticsHelper.toMap(resIdBean, false)
        params["gameId"] = gameId.toString()
        params["packageName"] = packageName
        params["displayName"] = displayName ?: ""
        params["fromGameId"] = fromGameId.toString()
        params["fromPackageName"] = fromPackageName
        params["installEnvStatus"] = installEnvStatus
        params["fromFloatingBall"] = fromFloatingBall
        AnalyticsEvents.send(AnalyticsEvents.gameLaunchFromGame, params)
    }
}
