/*
 * Models the outcome of a data request as one of three states. Success holds data and a flag
 * telling whether it came from cache. Error holds a code, a message and an optional exception.
 * Loading carries nothing.
 */
package com.meta.biz.mgs.data.model

sealed class DataResult<out R> {

    data class Success<out T>(val data: T, val isCache: Boolean = false) : DataResult<T>()
    data class Error(val code: Int, val message: String, val exception: Exception? = null) :
        DataResult<Nothing>()

    object Loading : DataResult<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data:$data]"
            is Error -> "Error[code:$code, message:$message, exception:$exception]"
            is Loading -> "Loading"
        }
    }
}
