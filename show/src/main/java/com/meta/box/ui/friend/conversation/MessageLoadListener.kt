/*
 * Result callback for loading one message: when exactly one comes back, it copies that message's
 * sent time onto the UI message, inserts it into the fragment's adapter list at index and sets
 * loaded.
 */
package com.meta.box.ui.friend.conversation

import com.ly123.tes.mgs.im.model.UIMessage
import com.ly123.tes.mgs.metacloud.IResultListener
import com.ly123.tes.mgs.metacloud.model.Message
import kotlin.jvm.internal.Ref

class MessageLoadListener(
    private val message: UIMessage,
    private val fragment: ConversationFragment,
    private val index: Int,
    private val loaded: Ref.BooleanRef
) : IResultListener {

    override fun onSuccess(messageList: List<Message>?) {
        if (messageList != null && messageList.size == 1) {
            // A null list element gives a sent time of 0.
            message.sentTime = messageList[0]?.sentTime ?: 0L
            fragment.messageAdapter!!.messages.add(index, message)
            loaded.element = true
        }
    }

    override fun onError(errorMsg: String?) {
    }
}
