/*
 * Holds a category tag's id, its name read from the JSON "tagName" field, and a mutable lock flag.
 */
package com.meta.box.data.model.parental

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GameCategoryInfo(
    val tagId: Long,
    @SerializedName("tagName") val tagName: String,
    var isLock: Boolean = false
) : Serializable
