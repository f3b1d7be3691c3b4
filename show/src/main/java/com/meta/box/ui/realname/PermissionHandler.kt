/*
 * Runs one of two steps on RealNameFragment: kind 0 shows the dialog asking for the ID-card
 * permission, and kind 1 logs a scan click and then opens the ID-card scan.
 */
package com.meta.box.ui.realname

import kotlin.jvm.internal.Lambda
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.analytics.Analytics

// Callback used around the ID card permission flow; kind selects the action.
class PermissionHandler(
    private val kind: Int,
    private val target: Any
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as RealNameFragment
                fragment.showIdCardPermissionRequireDialog()
                Unit
            }
            1 -> {
                val fragment = target as RealNameFragment
                // Logging comes before goIdCardScan, so the click is recorded regardless of what
                // the scan does.
                val builder = Analytics.newEvent(AnalyticsEvents.idCardScanClick)
                builder.put("type", 1)
                builder.send()
                fragment.goIdCardScan()
                Unit
            }
            else -> throw NullPointerException()
        }
    }
}
