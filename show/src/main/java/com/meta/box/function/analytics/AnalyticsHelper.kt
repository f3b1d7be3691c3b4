package com.meta.box.function.analytics

import analytics.core.event.model.AnalyticsEvent
import com.meta.analytics.Analytics

/**
 * Events of the account, update, download and page screens (the rest are in [AnalyticsEvents]),
 * and the one-call form `trackEvent(analytics, event, params)`.
 */
object AnalyticsHelper {

    @JvmField val LOGOFF_AGREEMENT_AGREE_CLICK = AnalyticsEvent("event_logoff_agreement_agree_click")
    @JvmField val LOGOFF_AGREEMENT_SHOW = AnalyticsEvent("event_logoff_agreement_show")
    @JvmField val LOGOFF_BIND_PHONE_DIALOG_SHOW = AnalyticsEvent("event_logoff_bind_phone_dialog_show")
    @JvmField val LOGOFF_TIME_COUNT_SHOW = AnalyticsEvent("event_logoff_time_count_show")
    @JvmField val PAGE_PLAY_TIME = AnalyticsEvent("event_page_play_time")
    @JvmField val PAGE_SHOW = AnalyticsEvent("event_page_show")
    @JvmField val RECOMMEND_ITEM_SHOW = AnalyticsEvent("event_recommend_item_show")
    @JvmField val REPORT_DOWNLOAD_CLICK = AnalyticsEvent("event_download_click")
    @JvmField val REPORT_DOWNLOAD_CLICK_INSTALL_DIRECT = AnalyticsEvent("event_download_click_install_direct")
    @JvmField val REPORT_DOWNLOAD_CLICK_NO_SPACE = AnalyticsEvent("event_download_click_no_space")
    @JvmField val REPORT_INSTALLGAME_STATUS = AnalyticsEvent("event_install_game_status")
    @JvmField val REPORT_STARTINSTALLACTIVITY = AnalyticsEvent("event_start_install_activity")
    @JvmField val SEARCH_SHOW = AnalyticsEvent("event_search_show")
    @JvmField val UPDATE_DIALOG_CANCELED = AnalyticsEvent("event_update_dialog_canceled")
    @JvmField val UPDATE_DIALOG_CANCEL_CLICK = AnalyticsEvent("event_update_dialog_cancel_click")
    @JvmField val UPDATE_DIALOG_EXIT_CLICK = AnalyticsEvent("event_update_dialog_exit_click")
    @JvmField val UPDATE_DIALOG_SHOW = AnalyticsEvent("event_update_dialog_show")
    @JvmField val UPDATE_DIALOG_UPDATE_CLICK = AnalyticsEvent("event_update_dialog_update_click")
    @JvmField val bootEvent = AnalyticsEvent("event_boot")
    @JvmField val downloadAdLoad = AnalyticsEvent("event_download_ad_load")
    @JvmField val downloadAdShow = AnalyticsEvent("event_download_ad_show")
    @JvmField val em_pageshow_start = AnalyticsEvent("event_page_show_start")

    @JvmStatic fun trackEvent(analytics: Analytics, event: AnalyticsEvent, params: Map<String, Any?>) {
        analytics.track(event).putAll(params).send()
    }
}
