/*
 * One conversation update keyed by conversation type and targetId; value is untyped, msg defaults
 * to empty.
 */
package com.meta.box.data.model.im

import com.ly123.tes.mgs.metacloud.model.Conversation

data class ImUpdate(
    val updateType: ImUpdateType,
    val conversationType: Conversation.ConversationType,
    val targetId: String,
    val value: Any,
    val msg: String? = ""
)
