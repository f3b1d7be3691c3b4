package com.meta.box.data.model.parental

import java.io.Serializable

data class GameManagerSearchHistoryInfo(
    val gameId: Long = -1L,
    val iconUrl: String = "",
    val name: String = "",
    val packageName: String = "",
    var isLock: Boolean = true
) : Serializable {
    // Two entries are the same history item when they refer to the same game
    override fun equals(other: Any?): Boolean {
        // Only gameId is compared, so icon, name, package and lock state never affect equality.
        if (other !is GameManagerSearchHistoryInfo) return false
        return gameId == other.gameId
    }

    override fun hashCode(): Int {
        return gameId.hashCode()
    }
}
