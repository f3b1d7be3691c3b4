package com.meta.box.ui.realname

import kotlin.jvm.internal.Lambda
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.analytics.Analytics

// Sends one of two events depending on whether the result code is 0.
object ResultEventLogger : Lambda<Any?>(1), Function1<Number, Any?> {

    override fun invoke(code: Number): Any? {
        // Only 0 counts as success. toInt truncates, so 0.5 also logs success, while -1 logs
        // failure.
        if (code.toInt() == 0) {
            Analytics.newEvent(AnalyticsEvents.realNameResultSuccess).send()
        } else {
            Analytics.newEvent(AnalyticsEvents.realNameResultFailure).send()
        }
        return Unit
    }
}
