/*
 * Pairs a result code with its message, both required and read-only.
 */
package com.meta.box.data.model.realname

data class RealNameSaveResult(
    val code: Int,
    val message: String
)
