/*
 * Records a typing notice's user, message type and sent time; only sentTime is non-null.
 */
package com.ly123.tes.mgs.metacloud.model

data class TypingStatus(
    var userId: String?,
    var messageType: Message.MessageType?,
    var sentTime: Long
)
