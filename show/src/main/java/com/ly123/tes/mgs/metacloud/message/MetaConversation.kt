/*
 * Holds a mutable summary of one conversation: type, target, unread count, pin state, timestamps,
 * latest message id, content and type.
 */
package com.ly123.tes.mgs.metacloud.message

import com.ly123.tes.mgs.metacloud.model.Conversation
import com.ly123.tes.mgs.metacloud.model.Message
import com.ly123.tes.mgs.metacloud.model.MessageContent

data class MetaConversation(
    var conversationType: Conversation.ConversationType,
    var targetId: String,
    var unReadMessageCount: Int,
    var isTop: Boolean?,
    var receivedTime: Long?,
    var sentTime: Long?,
    var latestMessageId: String?,
    var messageContent: MessageContent?,
    var messageType: Message.MessageType
)
