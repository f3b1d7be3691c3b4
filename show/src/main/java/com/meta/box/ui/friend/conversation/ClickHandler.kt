package com.meta.box.ui.friend.conversation

import android.view.View
import androidx.navigation.fragment.findNavController
import com.meta.analytics.Analytics
import com.meta.box.function.analytics.AnalyticsEvents

/**
 * type selects the action: 0 navigates up (or closes the activity at its graph's root), 1 opens settings, 2 handles a title click; target must
 * be a ConversationFragment for all three.
 */
class ClickHandler(private val type: Int, private val target: Any) : Function1<View, Unit> {
    override fun invoke(it: View) {
        when (type) {
            0 -> {
                Analytics.eventCreator(AnalyticsEvents.CONVERSATION_BACK_CLICK).apply {
                    put(mapOf(Pair("version", 2)))
                    send()
                }
                // at the root of ConversationActivity's graph there is nothing to go up to: close it
                with(target as ConversationFragment) { if (!findNavController().navigateUp()) requireActivity().finish() }
            }
            1 -> {
                Analytics.eventCreator(AnalyticsEvents.CONVERSATION_SETTING_CLICK).apply {
                    put(mapOf(Pair("version", 2)))
                    send()
                }
                (target as ConversationFragment).toSetting()
            }
            2 -> {
                with(target as ConversationFragment) {
                    handleTitleClick(friendStatus)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
