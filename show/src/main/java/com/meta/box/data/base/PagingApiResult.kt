/*
 * Holds one page of a Gson-parsed paged response, plus its paging flags and counts.
 */
package com.meta.box.data.base

import com.google.gson.annotations.SerializedName

data class PagingApiResult<T>(
    @SerializedName(value = "dataList", alternate = ["items"])
    val dataList: List<T>?,
    val first: Boolean,
    @SerializedName(value = "end", alternate = ["isEnd"])
    val end: Boolean,
    var pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val reqId: String,
)
