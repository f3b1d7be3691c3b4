/*
 * Holds one room chat entry: the sending user, its text and a string type tag from the companion
 * constants.
 */
package com.meta.biz.mgs.data.model

data class ImContent(
    var imUser: ImUser? = null,
    var content: String? = null,
    var extra: String? = TYPE_TEXT_MESSAGE,
    var type: String? = TYPE_TEXT_MESSAGE,
) {
    /**
     * Both type and extra default to TYPE_TEXT_MESSAGE, so an entry built without arguments counts
     * as a text message.
     */
    companion object{
        val TYPE_UNSUPPORT="unsupport_room"
        val TYPE_LEAVE_ROOM="quit_room"

        val TYPE_JION_ROOM="join_room"
        val TYPE_TEXT_MESSAGE="text_room"
        val TYPE_INFORMATION = "information_room"
    }
}
