/*
 * Maps a numeric kind to one RealNameFragment click action: logging an event before the ID-card
 * guard or share dialog, opening a configured web page, or going back.
 */
package com.meta.box.ui.realname

import android.view.View
import kotlin.jvm.internal.Lambda
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.core.router.H5Navigator
import com.meta.analytics.Analytics

// Click listener shared by several views of RealNameFragment; kind selects the action.
class ClickHandler(
    private val kind: Int,
    private val target: Any
) : Lambda<Any?>(1), Function1<View, Any?> {

    override fun invoke(it: View): Any? {
        return when (kind) {
            0 -> {
                // Each branch casts the target to RealNameFragment, so passing any other object
                // throws ClassCastException on click.
                val fragment = target as RealNameFragment
                // The event is sent before doIDCardGuardByPermission runs, so the click is
                // recorded whatever that call does next.
                val builder = Analytics.newEvent(AnalyticsEvents.idCardGuardClick)
                builder.put("type", 1)
                builder.send()
                fragment.doIDCardGuardByPermission()
                Unit
            }
            1 -> {
                val fragment = target as RealNameFragment
                // The H5 config item with id 13 supplies both the url and the title handed to
                // H5Navigator.
                val h5 = fragment.viewModel.getH5ConfigItem(13L)
                val url = h5.url
                val title = h5.title
                H5Navigator.toWeb(fragment, url, title)
                Unit
            }
            // Kinds 2 and 3 run the same back action, so two views can share it.
            2, 3 -> {
                (target as RealNameFragment).back()
                Unit
            }
            4 -> {
                val builder = Analytics.newEvent(AnalyticsEvents.shareClick)
                builder.put("source", "normal")
                builder.send()
                RealNameShareDialog.show(target as RealNameFragment)
                Unit
            }
            else -> throw NullPointerException()
        }
    }
}
