/*
 * Wraps a single Boolean result in a field named data.
 */
package com.meta.box.data.model.parental

data class ParentalModelEntity(
    val data: Boolean,
)
