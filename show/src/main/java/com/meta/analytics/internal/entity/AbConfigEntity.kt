/*
 * Mutable holder of four required fields; `val` is backtick-escaped because it is a Kotlin
 * keyword.
 */
package com.meta.analytics.internal.entity

data class AbConfigEntity(
    var vid: String,
    var `val`: String,
    var is_new_member_day: Boolean,
    var has_join: Int,
)
