/*
 * Wraps a stored game entity with list flags, and copies its display fields once at construction.
 */
package com.meta.box.data.model

data class MyGameItem(
    val entity: MyGameInfoEntity,
    var inMyGame: Boolean,
    var isHistoryGame: Boolean = false,
    var selected: Boolean = false,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and a copy resets
     * it to false.
     */
    var isLock:Boolean = false
    val gameId = entity.gameId
    val packageName = entity.packageName ?: ""
    val cdnUrl = entity.cdnUrl
    val iconUrl = entity.iconUrl
    val name = entity.name
}
