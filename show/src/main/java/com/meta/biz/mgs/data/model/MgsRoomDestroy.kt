/*
 * Wraps a single nullable unit id string as an immutable value.
 */
package com.meta.biz.mgs.data.model

data class MgsRoomDestroy(
    val unitIdFromCp: String?,
)
