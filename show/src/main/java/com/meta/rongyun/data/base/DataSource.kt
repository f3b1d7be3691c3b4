/*
 * Turns a suspend API call into a DataResult: a code of 200 gives success carrying the data, which
 * may be null, while any other code or any thrown exception gives an error whose text holds the
 * code and message or the exception.
 */
package com.meta.rongyun.data.base

import com.meta.rongyun.data.entity.DataResult

object DataSource {
    private fun <T> error(message: String): DataResult<T> {
        return DataResult.error("Network call has failed for a following reason: $message")
    }

    suspend fun <T> getDataResult(block: suspend () -> ApiResult<T>): DataResult<T?> {
        try {
            val response = block()
            if (response.code == 200) {
                return DataResult.success(response.data)
            }

            return error(" ${response.code} ${response.message}")
        } catch (e: Exception) {
            return error(e.toString())
        }
    }
}
