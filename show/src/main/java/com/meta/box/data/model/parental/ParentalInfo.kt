/*
 * Holds mutable pay and play-time limit values, both required at construction.
 */
package com.meta.box.data.model.parental

data class ParentalInfo(
    var payLimit: Int,
    var playTimeLimit: Int
)
