/*
 * Carries one non-null float rating, with no default value.
 */
package com.meta.box.data.model.game

data class RatingResult(
    val rating: Float
)
