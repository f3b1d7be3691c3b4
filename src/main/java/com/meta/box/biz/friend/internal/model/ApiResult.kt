package com.meta.box.biz.friend.internal.model

import b.i.c.a.c

data class ApiResult<out T>(
    @c("code")
    val code: Int = 0,
    @c("message")
    val message: String = "",
    val data: T? = null,
) {

    /**
     * Throws IllegalStateException when data is null, even with code 200.
     */
    val requireData: T
        get() = checkNotNull(data)

    val isSuccessful: Boolean
        get() = code == 200
}
