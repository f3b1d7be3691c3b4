/*
 * Pairs a message's text, which may be null, with optional extra details.
 */
package com.meta.box.data.model.mgs

data class MGSMessage(
    val content: String?,
    val mgsMessageExtra: MGSMessageExtra?
)
