/*
 * Click handler that only logs the conversation report-click analytics event with version 2 and
 * triggers no other action.
 */
package com.meta.box.ui.friend.conversation

import android.view.View
import com.meta.analytics.Analytics
import com.meta.box.function.analytics.AnalyticsEvents

class ReportClick: Function1<View, Unit> {
    override fun invoke(it: View) {
        Analytics.eventCreator(AnalyticsEvents.CONVERSATION_REPORT_CLICK).apply {
            put(mapOf(Pair("version", 2)))
            send()
        }
    }

}
