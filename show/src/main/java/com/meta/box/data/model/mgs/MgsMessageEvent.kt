/*
 * Mutable event record holding a conversation target, its conversation and message types, a type
 * string and optional string data.
 */
package com.meta.box.data.model.mgs

import com.ly123.tes.mgs.metacloud.model.Conversation
import com.ly123.tes.mgs.metacloud.model.Message

data class MgsMessageEvent(
    var targetId: String,
    var conversationType: Conversation.ConversationType,
    var messageType: Message.MessageType,
    var type: String,
    var data: String? = null
)
