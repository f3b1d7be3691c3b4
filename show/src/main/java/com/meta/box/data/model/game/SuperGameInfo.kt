/*
 * Gson-mapped game summary with name, icon, id, package and rating. Only tagList is declared
 * nullable. Serializable lets the whole object be passed as one value.
 */
package com.meta.box.data.model.game

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class SuperGameInfo(
    @SerializedName("displayName")
    var displayName: String,
    @SerializedName("iconUrl")
    var iconUrl: String,
    @SerializedName("id")
    var id: Long,
    @SerializedName("packageName")
    var packageName: String,
    @SerializedName("rating")
    var rating: Double,
    @SerializedName("tagList")
    var tagList: List<String>?
) : Serializable
