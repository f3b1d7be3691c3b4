/*
 * Holds two nullable strings: a prompt text and a group number.
 */
package com.meta.box.data.model

data class FeedbackGroupInfo(
    val promptInfo: String?,
    val groupNumber: String?
)
