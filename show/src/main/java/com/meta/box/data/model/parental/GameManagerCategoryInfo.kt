/*
 * Pairs a tag id with a title read from the JSON "tagName" field.
 */
package com.meta.box.data.model.parental

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GameManagerCategoryInfo(
    val tagId: Long,
    @SerializedName("tagName") val title: String
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isSelect: Boolean = false
}
