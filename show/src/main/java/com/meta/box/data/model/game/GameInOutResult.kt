/*
 * Holds one Gson-parsed response: a list of game entries plus paging and request fields, all
 * declared nullable; the JSON key nextOffset is read into nextIndex.
 */
package com.meta.box.data.model.game

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GameInOutResult(
    @SerializedName("contexts")
    var contexts: List<String>?,
    @SerializedName("hasRec")
    var hasRec: Int?,
    @SerializedName("isEnd")
    var isEnd: Boolean?,
    @SerializedName("items")
    var items: List<MetaAppInfoEntity>?,
    @SerializedName("nextOffset")
    var nextIndex: Int?,
    @SerializedName("reqId")
    var reqId: String?,
    @SerializedName("edge_rec_info")
    var edge_rec_info: String? = null,
)
