/*
 * Pairs a game id with its last play and last install times; all three values are required.
 */
package com.meta.box.data.model.recommend

data class PlayedInfo(
    val id: Long,
    val lastPlayTime: Long,
    val lastInstallTime: Long
)
