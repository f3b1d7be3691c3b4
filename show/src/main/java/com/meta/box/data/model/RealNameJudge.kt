/*
 * Immutable real-name check result: popup text, type, remaining game time and message.
 */
package com.meta.box.data.model

data class RealNameJudge(
    val popup: String?,
    val type: String,
    val surplusGameTime: Long,
    val message: String
)
{
}
