package com.ly123.tes.mgs.metacloud.message

/** All its messages are read. */
fun MetaConversation.clearUnRead() {
    unReadMessageCount = 0
}

/** Pins the conversation to the top of the list, or unpins it. */
fun MetaConversation.setTop(top: Boolean) {
    isTop = top
}

/** Its latest message was deleted: the list row shows no message any more. */
fun MetaConversation.deleteMessage() {
    latestMessageId = null
    messageContent = null
}
