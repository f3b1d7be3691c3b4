/*
 * Turns suspend calls into DataResult values, so exceptions they throw become Error results.
 * getDataResult wraps a call that returns a nullable value. getDataResultForApi unwraps an
 * ApiResult envelope by its code.
 */
package com.meta.biz.mgs.data.model

import timber.log.Timber

object DataSource {
    const val RESPONSE_CODE_SUCCESS: Int = 200
    const val RESPONSE_CODE_TOKEN_INVALID: Int = 401

    /**
     * useCache is only copied into Success.isCache; nothing here reads a cache. A null result
     * gives Error(0, "Data null").
     */
    suspend inline fun <T> getDataResult(
        useCache: Boolean = false,
        crossinline apiCall: suspend () -> T?
    ): DataResult<T> {
        return try {
            apiCall()?.let {
                DataResult.Success(it, useCache)
            } ?: DataResult.Error(0, "Data null")
        } catch (e: Exception) {
            DataResult.Error(0, "Crash", e)
        }.also {
            Timber.tag("getDataResult").d("result:$it")
        }
    }

    suspend inline fun <T> getDataResultForApi(crossinline apiCall: suspend () -> ApiResult<T>): DataResult<T> {
        return try {
            val result: ApiResult<T> = apiCall()
            // Example: a body with return_code 500 and return_msg "busy" gives Error(500, "busy").
            // Code 200 with data present gives Success(data, false).
            if (result.code == 200) {
                if (result.data == null) {
                    Timber.tag("--http--").w("code=200 but data is null")
                    DataResult.Error(0, "Data Null")
                } else {
                    DataResult.Success(result.data, false)
                }
            } else {
                result.message.also {
                    Timber.tag("--http--").w(it)
                }
                DataResult.Error(result.code, result.message)
            }
        } catch (e: Exception) {
            Timber.tag("--http--").e(e)
            DataResult.Error(0, "Crash", e)
        }
    }
}
