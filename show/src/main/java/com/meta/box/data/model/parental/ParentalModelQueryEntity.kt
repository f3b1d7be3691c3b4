/*
 * Holds play-time and pay limits together with a user profile that may be null.
 */
package com.meta.box.data.model.parental

data class ParentalModelQueryEntity(
    val playTimeLimit: Int,
    val payLimit: Int,
    val userProfile: ParentalModelUserProfile?,
)
