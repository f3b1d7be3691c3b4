/*
 * Describes one member change within a unit; every field is nullable and defaults to null.
 */
package com.meta.biz.mgs.data.model

data class MgsUpdateUser(
    var openUserInfoVO: Member? = null, var operateType: String? = null,
    var unitIdFromCp: String? = null, var unitType: String? = null
) {
    /**
     * The fields are plain Strings, so nothing restricts them to these values.
     */
    companion object {
        const val ROOM_STATUS: String = "Room"
        const val ROOM_JOIN: String = "Join"
        const val ROOM_LEAVE: String = "Leave"
        const val TEAM_STATUS: String = "Team"
    }
}
