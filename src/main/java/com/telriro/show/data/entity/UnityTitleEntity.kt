/*
 * Holds one read-only integer id, 0 unless given, as a Serializable value.
 */
package com.telriro.show.data.entity

import java.io.Serializable

data class UnityTitleEntity(
    val id: Int = 0
) : Serializable
