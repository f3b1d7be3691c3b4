/*
 * Serializable carrier of a single integer id, defaulting to zero.
 */
package com.telriro.show.data.entity

import java.io.Serializable

data class PublishDefaultEntity(
    val id: Int = 0
) : Serializable
