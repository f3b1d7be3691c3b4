/*
 * Wraps an API response code, message and optional payload, with a success check and direct
 * payload access.
 */
package com.meta.box.biz.friend.internal.model

import com.google.gson.annotations.SerializedName
data class ApiResult<out T>(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String = "",
    val data: T? = null,
) {

    /**
     * Throws IllegalStateException whenever data is null, even when code is 200.
     */
    val requireData: T
        get() = checkNotNull(data)

    val isSuccessful: Boolean
        get() = code == 200
}
