package analytics.core.event.model

/**
 * One kind of analytics event: the id the event is reported under and a short description.
 * The app's events are listed in [com.meta.box.function.analytics.AnalyticsEvents].
 */
data class AnalyticsEvent(val kind: String, val desc: String = "")
