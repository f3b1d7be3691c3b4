package com.meta.box.function.router

import analytics.core.event.model.AnalyticsEvent
import analytics.event.AnalyticsEventBuilder
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.meta.analytics.Analytics
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.ui.detail.GameDetailFragmentArgs
import com.telriro.show.R

/**
 * Starts analytics events, and opens a game's detail page from a list: the click is reported
 * with where it came from ([ResIdBean]) and any extra parameters, then the page is navigated to.
 */
object EventTracker {

    @JvmStatic fun track(event: AnalyticsEvent): AnalyticsEventBuilder = Analytics.track(event)

    /** Reports the click on game [gameId] and opens its detail page. */
    @JvmStatic @JvmOverloads fun toGameDetail(
        fragment: Fragment,
        gameId: Long,
        resIdBean: ResIdBean,
        packageName: String?,
        cdnUrl: String? = null,
        iconUrl: String? = null,
        title: String? = null,
        params: Map<String, Any?>? = null,
        recordSearch: Boolean = false,
        preDownload: Boolean = false
    ) {
        val event = Analytics.track(AnalyticsEvents.enterGameDetail)
            .putAll(resIdBean.toParams())
            .put("gameid", gameId)
            .put("packagename", packageName ?: "")
        if (recordSearch) event.put("recordSearch", true)
        if (preDownload) event.put("preDownload", true)
        if (params != null) event.putAll(params)
        event.send()
        fragment.findNavController().navigate(
            R.id.gameDetail,
            GameDetailFragmentArgs(gameId, resIdBean, cdnUrl, packageName ?: "", iconUrl, title).toBundle()
        )
    }
}
