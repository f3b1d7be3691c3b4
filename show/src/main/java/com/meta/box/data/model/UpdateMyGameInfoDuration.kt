/*
 * Pairs a game id with a duration, both as non-null longs.
 */
package com.meta.box.data.model

data class UpdateMyGameInfoDuration(
    val gameId: Long,
    val duration: Long
)
