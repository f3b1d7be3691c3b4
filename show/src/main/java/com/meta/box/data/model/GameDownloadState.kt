/*
 * Pairs a numeric id with a download status and an optional untyped extra value.
 */
package com.meta.box.data.model

data class GameDownloadState(
    val id: Long,
    val status: GameDownloadStatus,
    val extra: Any? = null
)
