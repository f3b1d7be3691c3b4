package com.meta.analytics

import analytics.core.event.model.AnalyticsEvent
import analytics.event.AnalyticsEventBuilder
import timber.log.Timber

/**
 * The app's analytics entry: `Analytics.track(event).put(key, value).send()`.
 * Sent events are written to the log; [addSink] lets a reporter (or a test) receive them.
 */
object Analytics {

    /** Receives each sent event with its parameters. */
    fun interface Sink {
        fun onEvent(event: AnalyticsEvent, params: Map<String, Any?>)
    }

    private val sinks = java.util.concurrent.CopyOnWriteArrayList<Sink>()

    @JvmField val instance: Analytics = this
    @JvmField val recorder: Analytics = this
    @JvmField val tracker: Analytics = this
    @JvmField val eventRecorder: Analytics = this
    @JvmField val client: Analytics = this

    @JvmStatic fun addSink(sink: Sink) { sinks.add(sink) }

    @JvmStatic fun removeSink(sink: Sink) { sinks.remove(sink) }

    @JvmStatic fun report(event: AnalyticsEvent, params: Map<String, Any?>) {
        val copy = LinkedHashMap(params)
        Timber.tag("Analytics").d("%s %s", event.kind, copy)
        sinks.forEach { it.onEvent(event, copy) }
    }

    @JvmStatic fun track(event: AnalyticsEvent): AnalyticsEventBuilder = AnalyticsEventBuilder(event)
    @JvmStatic fun newEvent(event: AnalyticsEvent): AnalyticsEventBuilder = track(event)
    @JvmStatic fun kind(event: AnalyticsEvent): AnalyticsEventBuilder = track(event)
    @JvmStatic fun createEvent(event: AnalyticsEvent): AnalyticsEventBuilder = track(event)
    @JvmStatic fun create(event: AnalyticsEvent): AnalyticsEventBuilder = track(event)
    @JvmStatic fun createBuilder(event: AnalyticsEvent): AnalyticsEventBuilder = track(event)
    @JvmStatic fun eventCreator(event: AnalyticsEvent): AnalyticsEventBuilder = track(event)
    @JvmStatic fun trackEvent(event: AnalyticsEvent): AnalyticsEventBuilder = track(event)
    @JvmStatic fun event(event: AnalyticsEvent): AnalyticsEventBuilder = track(event)
    @JvmStatic fun newBuilder(event: AnalyticsEvent): AnalyticsEventBuilder = track(event)
    @JvmStatic fun record(event: AnalyticsEvent): AnalyticsEventBuilder = track(event)

    @JvmStatic fun newEvent(event: AnalyticsEvent, block: AnalyticsEventBuilder.() -> Unit): AnalyticsEventBuilder =
        track(event).apply(block)

    @JvmStatic fun send(event: AnalyticsEvent, params: Map<String, Any?>) {
        track(event).putAll(params).send()
    }

    @JvmStatic fun send(event: AnalyticsEvent, vararg pairs: Pair<String, Any?>) {
        track(event).putKeyValuesParams(pairs).send()
    }

    /** The same builders under the recorder's names. */
    object AnalyticsEventRecorder {
        @JvmStatic fun event(event: AnalyticsEvent): AnalyticsEventBuilder = track(event)
        @JvmStatic fun newEvent(event: AnalyticsEvent): AnalyticsEventBuilder = track(event)
        @JvmStatic fun build(event: AnalyticsEvent): AnalyticsEventBuilder = track(event)
        @JvmStatic fun record(event: AnalyticsEvent): AnalyticsEventBuilder = track(event)
        @JvmStatic fun track(event: AnalyticsEvent): AnalyticsEventBuilder = Analytics.track(event)
        @JvmStatic fun createBuilder(event: AnalyticsEvent): AnalyticsEventBuilder = Analytics.track(event)
    }
}
