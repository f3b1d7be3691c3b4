/*
 * Result callback that inserts the UI message into the fragment's adapter list at index only when
 * a single returned message has a positive sent time.
 */
package com.meta.box.ui.friend.conversation

import com.ly123.tes.mgs.im.model.UIMessage
import com.ly123.tes.mgs.metacloud.IResultListener
import com.ly123.tes.mgs.metacloud.model.Message

class MessageSendListener(
    private val message: UIMessage,
    private val fragment: ConversationFragment,
    private val index: Int
) : IResultListener {

    override fun onSuccess(messageList: List<Message>?) {
        // A null, empty or multi-item result gives 0, so nothing is inserted.
        val sendTime = if (messageList != null && messageList.size == 1) messageList[0].sentTime else 0L
        if (sendTime > 0) {
            message.sentTime = sendTime
            fragment.messageAdapter!!.messages.add(index, message)
        }
    }

    override fun onError(errorMsg: String?) {
    }
}
