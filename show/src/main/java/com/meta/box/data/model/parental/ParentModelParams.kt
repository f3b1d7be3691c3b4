/*
 * Carries a nullable password and pay and play-time limits, all mutable and defaulting to null and
 * 0.
 */
package com.meta.box.data.model.parental

data class ParentModelParams(
    var passwd: String? = null,
    var payLimit: Int = 0,
    var playTimeLimit: Int = 0,
)
