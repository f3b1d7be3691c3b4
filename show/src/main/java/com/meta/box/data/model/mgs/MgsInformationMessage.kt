/*
 * Holds text content meant for one chat room, named by its id.
 */
package com.meta.box.data.model.mgs

data class MgsInformationMessage (
    var chatRoomId: String,
    var content: String,
)
