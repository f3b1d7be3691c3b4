package com.meta.rongyun.data.base

import com.google.gson.annotations.SerializedName

/**
 * A generic class that contains data.
 *
 * @param <T> the type of the data
 */
data class ApiResult<T>(
    @SerializedName(value = "code",alternate = ["return_code"]) val code: Int = 0,
    @SerializedName(value = "message",alternate = ["return_msg"]) val message: String = "",
    val data: T? = null
) {
    fun isSuccessful() = (code == 200)
    val requireData get() = data!!
}
