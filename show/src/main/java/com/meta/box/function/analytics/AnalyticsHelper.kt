package com.meta.box.function.analytics

import analytics.core.event.model.AnalyticsEvent

object AnalyticsHelper {
    /** Cold boot cost: splash, main screen and their sum. */
    @JvmField
    val bootEvent = AnalyticsEvent("event_app_boot_cost_time")
}
