/*
 * Carries a chat-room message's sender, text and type tag, and the companion lists the type
 * strings it may hold.
 */
package com.meta.box.data.model.mgs

data class MGSMessageExtra(
    var imUser: MgsImUser? = null,
    var content: String? = null,
    var type: String? = TYPE_UNSUPPORT,
) {
    companion object {
        val TYPE_JION_ROOM = "join_room"
        val TYPE_LEAVE_ROOM = "quit_room"
        val TYPE_TEXT_MESSAGE = "text_room"
        val TYPE_UNSUPPORT = "unsupport_room"
        val TYPE_INFORMATION = "information_room"
    }
}
