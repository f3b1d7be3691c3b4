/*
 * Wraps a value with a SUCCESS, ERROR or LOADING status, and the factories set the status and
 * message together.
 */
package com.meta.rongyun.data.entity

class DataResult<out T>(val code: Status, val message: String?, val data: T?) {

    fun isSuccess() = code == Status.SUCCESS

    companion object {
        fun <T> success(data: T?): DataResult<T> = DataResult(Status.SUCCESS, null, data)

        /**
         * Only error results get a message, and their data stays optional.
         */
        fun <T> error(message: String, data: T? = null): DataResult<T> = DataResult(Status.ERROR, message, data)

        fun <T> loading(data: T? = null): DataResult<T> = DataResult(Status.LOADING, null, data)
    }

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }
}
