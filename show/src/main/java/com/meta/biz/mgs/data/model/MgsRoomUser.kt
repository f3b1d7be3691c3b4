/*
 * Holds a room user's profile and relation code; every field is mutable, defaulting to empty, null
 * or RELATION_UN_RELATED.
 */
package com.meta.biz.mgs.data.model

data class MgsRoomUser(
    var avatar: String? = null,
    var nickname: String? = null,
    var openId: String = "",
    var relation: String = RELATION_UN_RELATED,
    var uuid: String = "",
) {

    companion object {
        const val RELATION_UN_RELATED = "0"

        const val RELATION_APPLY = "1"

        const val RELATION_BOTH = "2"
    }
}
