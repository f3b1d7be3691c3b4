/*
 * Wraps MgsInviteData as the content of an invite command message.
 */
package com.meta.box.data.model.mgs

data class CmdMgsInviteDataMessage(
    val content: MgsInviteData,
)
