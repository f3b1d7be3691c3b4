/*
 * Wraps a response's code, message and optional data; Gson also accepts the return_code and
 * return_msg keys.
 */
package com.telriro.show.data.base

import com.google.gson.annotations.SerializedName
data class ApiResult<T>(
    @SerializedName(value = "code", alternate = ["return_code"])
    val code: Int = 0,
    @SerializedName(value = "message", alternate = ["return_msg"])
    val message: String = "",
    val data: T? = null
) {
    /**
     * Throws NullPointerException when data is null.
     */
    val requireData: T
        get() = data!!

    /**
     * Only code 200 counts as success, so the default code 0 fails.
     */
    val isSuccessful: Boolean
        get() =  code == 200
}
