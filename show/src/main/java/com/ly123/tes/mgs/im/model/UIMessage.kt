package com.ly123.tes.mgs.im.model

import com.ly123.tes.mgs.metacloud.model.Message
import com.ly123.tes.mgs.metacloud.model.MessageContent

/**
 * One row of the chat screen's message list: the IM [message], whether this account sent it
 * ([isSelf]) and the time shown for it ([sentTime], the message's own unless the list sets another).
 */
class UIMessage(val message: Message, val isSelf: Boolean) {

    var sentTime: Long = message.sentTime

    val messageId: String get() = message.messageId

    val content: MessageContent? get() = message.content
}
