/*
 * Immutable share parameters that Gson maps from JSON, each property bound by @SerializedName to
 * its same-named key.
 */
package com.meta.box.data.model.share

import com.google.gson.annotations.SerializedName

data class WebShareParam constructor(
    @SerializedName("shareType") val shareType: Int,
    @SerializedName("title") val title: String,
    @SerializedName("desc") val desc: String,
    @SerializedName("imgUrl") val imgUrl: String,
    @SerializedName("targetUrl") val targetUrl: String,
)
