/*
 * Gson reads the popularSearch and popularTags JSON lists into two nullable fields.
 */
package com.meta.box.data.model.search

import com.google.gson.annotations.SerializedName

data class SearchTagData(
    @SerializedName("popularSearch")
    val hotSearch: List<SearchTag>?,
    @SerializedName("popularTags")
    val hotTags: List<SearchTag>?
)
