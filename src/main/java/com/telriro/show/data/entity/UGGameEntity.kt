/*
 * Maps one page of game results from JSON through Gson, with a list of Item entries plus paging
 * fields such as nextIndex and isEnd. Every top-level property is nullable, so readers must handle
 * keys the response leaves out.
 */
package com.telriro.show.data.entity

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
