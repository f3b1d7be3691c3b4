/*
 * Wraps a single nullable url and nothing else.
 */
package com.meta.box.data.model.game

data class GamePrivateInfo(
    val url: String?,
)
