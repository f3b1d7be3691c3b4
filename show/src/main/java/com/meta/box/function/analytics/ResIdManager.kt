package com.meta.box.function.analytics

import analytics.core.event.model.AnalyticsEvent
import com.meta.analytics.Analytics
import com.meta.box.data.kv.GameIdStore
import com.meta.box.data.kv.MetaKV
import com.meta.box.function.analytics.resid.ResIdAnalyticsHelper
import com.meta.box.function.analytics.resid.ResIdBean
import org.koin.core.context.GlobalContext

/**
 * Remembers where each game was reached from ([ResIdBean], per package) so the later download,
 * install and launch events of that game report the same origin.
 */
class ResIdManager(private val metaKV: MetaKV) {

    fun getGameIdStore(): GameIdStore = metaKV.gameIdStore()

    companion object {
        @JvmField val GAME_START = AnalyticsEvent("event_game_start")

        @JvmStatic fun getInstance(): ResIdManager = ResIdManager(GlobalContext.get().get(MetaKV::class, null, null))

        /** Sends [event] with [params] and keeps [resIdBean] as the origin of [packageName]. */
        @JvmStatic fun sendEvent(event: AnalyticsEvent, params: Map<String, Any?>, packageName: String, resIdBean: ResIdBean) {
            getInstance().getGameIdStore().saveResIdBean(packageName, resIdBean)
            Analytics.send(event, params)
        }

        /** Reports a game start from [resIdBean] and keeps it as the origin of [packageName]. */
        @JvmStatic fun report(packageName: String, isInstalled: Boolean, resIdBean: ResIdBean) {
            getInstance().getGameIdStore().saveResIdBean(packageName, resIdBean)
            val params = HashMap<String, Any?>(ResIdAnalyticsHelper.toMap(resIdBean, false))
            params["packagename"] = packageName
            params["installed"] = isInstalled
            Analytics.send(GAME_START, params)
        }
    }
}
