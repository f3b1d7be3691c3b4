package com.meta.box.biz.friend.model

/** What a friend call ended in: its data, or the exception that says why it failed. */
class DataResult<out T>(val data: T?, val exception: Exception? = null) {

    val isSuccess: Boolean get() = exception == null

    /** The data; throws when the call failed or brought none. */
    fun requireData(): T = checkNotNull(data) { exception?.message ?: "no data" }

    companion object {
        /** The game-centre API's answer as a friend call's result. */
        fun <T> of(result: com.meta.box.data.base.DataResult<T>): DataResult<T> =
            if (result.isSuccess) DataResult(result.data) else DataResult(null, Exception(result.message))
    }
}
