/*
 * Holds two flags, bitter and sweet, both required when constructed.
 */
package com.meta.box.data.model.realname

data class BitterSweetListConfig(
    val bitter: Boolean,
    val sweet: Boolean,
)
