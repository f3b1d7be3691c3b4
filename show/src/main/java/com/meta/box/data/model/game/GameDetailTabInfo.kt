/*
 * A named entry with a jump url, sorted by id.
 */
package com.meta.box.data.model.game

import java.io.Serializable

data class GameDetailTabInfo(

    /**
     * 字段名称
     */
    val name: String? = null,

    /**
     * 排序index
     */
    val id: Int = 0,

    /**
     * 展示url
     */
    val jumpUrl: String? = null,

    ) : Serializable, Comparable<GameDetailTabInfo> {

    override fun compareTo(other: GameDetailTabInfo): Int {
        // Sorts ascending by id, so ids 2 and 5 give -3.
        return this.id - other.id
    }

}
