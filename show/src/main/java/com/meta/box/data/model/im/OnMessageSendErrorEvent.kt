/*
 * Pairs a message with an error code; both default to null.
 */
package com.meta.box.data.model.im

import com.ly123.tes.mgs.metacloud.model.Message

data class OnMessageSendErrorEvent(
    var message: Message? = null,
    var errorCode: Int? = null
)
