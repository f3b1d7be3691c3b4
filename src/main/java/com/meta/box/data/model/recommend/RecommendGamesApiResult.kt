package com.meta.box.data.model.recommend

import d.h.c.a.c

/**
 * The "items" list is also read from a "data" key; every field is nullable, so absent keys leave
 * nulls.
 */
data class RecommendGamesApiResult(
    @c("contexts")
    var contexts: List<String>?,
    @c("hasRec")
    var hasRec: Int?,
    @c("isEnd")
    var isEnd: Boolean?,
    @c("items", alternate = ["data"])
    var items: List<RecommendGameInfo>?,
    @c("nextIndex")
    var nextIndex: Int?,
    @c("reqId")
    var reqId: String?
)
