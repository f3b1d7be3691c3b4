/*
 * Stores one row per game in the meta_my_game Room table, keyed by gameId, with download, size,
 * play-time and load-progress data.
 */
package com.meta.box.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entities built without a gameId all get key 0, so they collide on the primary key.
 */
@Entity(tableName = "meta_my_game")
data class MyGameInfoEntity(
    @PrimaryKey
    val gameId: Long = 0L,
    var appDownCount: Long = 0L,
    var briefIntro: String? = null,
    var duration: Long = 0L,
    var fileSize: Long = 0L,
    var name: String? = null,
    var iconUrl: String? = null,
    var packageName: String? = null,
    var lastPlayTime: Long = 0L,
    var beginPlayTime: Long = 0L,
    var updateTime: Long = 0L,
    var loadPercent: Float = 0f,
    var cdnUrl: String? = "",
    var playGameCount: Long = 0L
) {
    /**
     * Equality and hashCode use only gameId, ignoring every other field.
     */
    override fun equals(other: Any?): Boolean {
        if (other is MyGameInfoEntity) {
            // Two entities with gameId 7 but different lastPlayTime compare equal, so a set or
            // distinct() keeps only one of them.
            return gameId == other.gameId
        }
        // Any other type falls through to Any's identity check, which returns false here.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Hashing the same key that equals compares keeps hash-based collections consistent.
        return gameId.hashCode()
    }
}
