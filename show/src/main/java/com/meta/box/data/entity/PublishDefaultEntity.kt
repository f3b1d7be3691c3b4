/*
 * A serializable holder for one integer id that defaults to zero.
 */
package com.meta.box.data.entity

import java.io.Serializable

data class PublishDefaultEntity(
    val id: Int = 0,
) : Serializable
