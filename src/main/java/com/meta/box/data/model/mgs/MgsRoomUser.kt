/*
 * Mutable room member record where every field has a default, so relation starts as the unrelated
 * code.
 */
package com.meta.box.data.model.mgs

data class MgsRoomUser(
    var avatar: String? = null,
    var nickname: String? = null,
    var openId: String = "",
    var relation: String = RELATION_UN_RELATED,
    var uuid: String = ""
) {
    /**
     * Relation codes are stored as strings.
     */
    companion object {
        const val RELATION_UN_RELATED = "0" // 未建立关系
        const val RELATION_APPLY = "1" // 已申请关系
        const val RELATION_BOTH = "2" // 相互申请
    }
}
