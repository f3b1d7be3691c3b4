/*
 * Gson-mapped page of game results, where each @SerializedName fixes a JSON key and nested Item
 * records carry per-game display data.
 */
package com.meta.box.data.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UGGameEntity(
    @SerializedName("contexts")
    var contexts: List<String>?,
    @SerializedName("hasRec")
    var hasRec: Int?,
    @SerializedName("isEnd")
    var isEnd: Boolean?,
    @SerializedName("items")
    var items: List<Item>?,
    @SerializedName("nextIndex")
    var nextIndex: Int?,
    @SerializedName("reqId")
    var reqId: String?
) {
    @Keep
    data class Item(
        var coverUrl: String?,
        var displayName: String?,
        var iconId: Int?,
        var iconUrl: String?,
        var id: Long,
        var packageName: String?
    ) : Serializable
}
