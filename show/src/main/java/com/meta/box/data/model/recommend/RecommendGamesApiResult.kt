/*
 * Gson maps one page of recommended games, with paging fields nextIndex and isEnd plus the request
 * id reqId.
 */
package com.meta.box.data.model.recommend

import com.google.gson.annotations.SerializedName

/**
 * The items field reads either the "items" or the "data" JSON key, and every property is nullable.
 */
data class RecommendGamesApiResult(
    @SerializedName("contexts")
    var contexts: List<String>?,
    @SerializedName("hasRec")
    var hasRec: Int?,
    @SerializedName("isEnd")
    var isEnd: Boolean?,
    @SerializedName("items", alternate = ["data"])
    var items: List<RecommendGameInfo>?,
    @SerializedName("nextIndex")
    var nextIndex: Int?,
    @SerializedName("reqId")
    var reqId: String?
)
