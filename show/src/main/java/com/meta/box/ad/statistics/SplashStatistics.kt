package com.meta.box.ad.statistics

import analytics.core.event.model.AnalyticsEvent

/** The splash ads' events. */
object SplashStatistics {

    /** A splash (cold, warm or before a game) is about to ask for its ad. */
    @JvmField
    val event = AnalyticsEvent("event_splash_ad_start")
}
