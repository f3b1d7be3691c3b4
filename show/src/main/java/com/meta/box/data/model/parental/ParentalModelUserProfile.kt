/*
 * Immutable Serializable profile record with nullable identity strings, an Int gender code, and
 * mask and visitor flags.
 */
package com.meta.box.data.model.parental

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ParentalModelUserProfile(
    val uuid: String?,
    val nickname: String?,
    val avatar: String?,
    val metaNumber: String?,
    val gender: Int,
    val mask: Boolean,
    val visitor: Boolean
) : Serializable
