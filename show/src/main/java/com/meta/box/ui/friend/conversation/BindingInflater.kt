/*
 * Inflates the conversation screen's view binding with the host's layout inflater on each call,
 * returning it untyped.
 */
package com.meta.box.ui.friend.conversation

import com.meta.box.util.binding.ViewBindingHost
import com.meta.box.databinding.FragmentConversationBinding

class BindingInflater(private val host: ViewBindingHost) : Function0<Any> {

    override fun invoke(): Any {
        return FragmentConversationBinding.inflate(host.viewBindingLayoutInflater())
    }
}
