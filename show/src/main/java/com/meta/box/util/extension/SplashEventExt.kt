package com.meta.box.util.extension

import analytics.core.event.model.AnalyticsEvent
import com.meta.analytics.Analytics

/** Sends a splash event with the ad position, the package it is shown for and the splash kind. */
fun AnalyticsEvent.sendSplashEvent(pos: Int, packageName: String, source: String) {
    Analytics.send(this, "pos" to pos, "pkg" to packageName, "source" to source)
}
