package com.ly123.tes.mgs.metacloud.message

import com.ly123.tes.mgs.metacloud.model.MessageContent

/** A text message: what was typed, emoji included. */
data class TextMessage(var content: String?) : MessageContent()
