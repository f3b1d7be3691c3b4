/*
 * Wraps a server response: Gson fills code and message from either their own keys or
 * return_code/return_msg, and data may be absent.
 */
package com.meta.box.data.base

import com.google.gson.annotations.SerializedName

data class ApiResult<out T>(
    @SerializedName("code", alternate = ["return_code"]) val code: Int = 0,
    @SerializedName("message", alternate = ["return_msg"]) val message: String = "",
    val data: T? = null
) {

    /**
     * 返回data，data为空时抛出异常
     */
    val requireData: T
        get() = data!!

    /**
     * Only 200 counts as success, so the default code 0 reports failure.
     */
    fun isSuccessful(): Boolean {
        return code == 200
    }
}
