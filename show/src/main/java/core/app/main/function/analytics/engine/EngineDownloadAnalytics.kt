package core.app.main.function.analytics.engine

import analytics.core.event.model.AnalyticsEvent
import com.meta.analytics.Analytics

/** Reports the metaverse engine's download, started for a game that needs it. */
object EngineDownloadAnalytics {
    private val engineDownloadStart = AnalyticsEvent("event_engine_download_start")

    fun recordStart(packageName: String, gameId: Long) {
        Analytics.send(engineDownloadStart, "packageName" to packageName, "gameid" to gameId)
    }
}
