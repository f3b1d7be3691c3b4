/*
 * Pairs a game id and an optional package name with a total size.
 */
package com.meta.box.data.model

data class SpaceManagementGameSize(
    val id: Long,
    val wholeSize : Long,
    val packageName : String?
)
