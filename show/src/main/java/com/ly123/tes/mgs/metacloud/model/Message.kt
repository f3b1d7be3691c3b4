package com.ly123.tes.mgs.metacloud.model

/** One IM message: where it belongs, who sent it when, and its [content]. */
data class Message(
    var messageId: String = "",
    var conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE,
    var targetId: String = "",
    var senderUserId: String? = null,
    var sentTime: Long = 0L,
    var receivedTime: Long = 0L,
    var messageType: MessageType = MessageType.TEXT,
    var content: MessageContent? = null
) {
    enum class MessageType { TEXT, IMAGE }

    /** The receiver's flags (read, listened, ...) as the IM service keeps them. */
    data class ReceivedStatus(val flag: Int)
}
