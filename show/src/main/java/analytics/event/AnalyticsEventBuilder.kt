package analytics.event

import analytics.core.event.model.AnalyticsEvent
import com.meta.analytics.Analytics

/**
 * Collects the parameters of one [AnalyticsEvent]; [send] hands the event to [Analytics].
 */
class AnalyticsEventBuilder(val event: AnalyticsEvent) {

    val params: MutableMap<String, Any?> = LinkedHashMap()

    fun put(key: String, value: Any?): AnalyticsEventBuilder {
        params[key] = value
        return this
    }

    fun put(map: Map<String, *>): AnalyticsEventBuilder = putAll(map)

    fun putAll(map: Map<String, *>): AnalyticsEventBuilder {
        params.putAll(map)
        return this
    }

    fun params(map: Map<String, *>): AnalyticsEventBuilder = putAll(map)

    fun addParams(map: Map<String, *>): AnalyticsEventBuilder = putAll(map)

    fun param(key: String, value: Any?): AnalyticsEventBuilder = put(key, value)

    fun putStringParams(key: String, value: Any?): AnalyticsEventBuilder = put(key, value?.toString())

    fun putKeyValuesParams(map: Map<String, *>): AnalyticsEventBuilder = putAll(map)

    fun putKeyValuesParams(pairs: Array<out Pair<String, Any?>>): AnalyticsEventBuilder {
        pairs.forEach { params[it.first] = it.second }
        return this
    }

    fun send() {
        Analytics.report(event, params)
    }

    fun log() = send()

    fun report() = send()
}
