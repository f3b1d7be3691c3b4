/*
 * Serializable wrapper for a single integer id that defaults to 0.
 */
package com.meta.box.data.entity

import java.io.Serializable

data class UnityPlayEntity(
    val id: Int = 0
) : Serializable
