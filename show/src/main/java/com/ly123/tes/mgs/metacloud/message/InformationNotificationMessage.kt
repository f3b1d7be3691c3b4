package com.ly123.tes.mgs.metacloud.message

import com.ly123.tes.mgs.metacloud.model.MessageContent

/** A notice shown in the middle of a conversation (not a user's words), e.g. "not friends yet". */
data class InformationNotificationMessage(var message: String?) : MessageContent()
