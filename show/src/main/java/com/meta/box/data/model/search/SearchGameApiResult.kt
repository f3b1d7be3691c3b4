/*
 * Gson maps a search response's searchReqId and nullable items list onto this.
 */
package com.meta.box.data.model.search

import com.google.gson.annotations.SerializedName

data class SearchGameApiResult(
    @SerializedName("searchReqId")
    val reqId: String,
    @SerializedName("items")
    val data: List<SearchGameInfo>?
)
