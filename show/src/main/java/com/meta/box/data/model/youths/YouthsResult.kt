/*
 * Gson-mapped result holding a nullable list of entries; each entry's gameId comes from JSON key
 * "id".
 */
package com.meta.box.data.model.youths

import com.google.gson.annotations.SerializedName

data class YouthsResult(
    var dataList: List<Data>?
) {
    data class Data(
        var displayName: String?,
        @SerializedName("id")
        var gameId: Long,
        var iconUrl: String?,
        var packageName: String
    )
}
