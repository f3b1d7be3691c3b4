package com.meta.box.function.router

import analytics.core.event.model.AnalyticsEvent
import analytics.event.AnalyticsEventBuilder
import com.meta.analytics.Analytics

/** Starts an analytics event: `EventTracker.track(event).put(k, v).send()`. */
object EventTracker {
    @JvmStatic
    fun track(event: AnalyticsEvent): AnalyticsEventBuilder = Analytics.track(event)
}
