/*
 * Serializable holder of a single image path string, with a default value.
 */
package com.telriro.show.data.entity

import java.io.Serializable

data class PublishImageEntity(
    val path: String = ""
) : Serializable
