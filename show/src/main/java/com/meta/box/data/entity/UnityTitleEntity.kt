/*
 * Serializable single-field record whose id defaults to 0 when omitted.
 */
package com.meta.box.data.entity

import java.io.Serializable

data class UnityTitleEntity(
    val id: Int = 0
) : Serializable
