package com.meta.box.biz.friend.data.request

import com.meta.box.biz.friend.model.DataResult

/** Runs one friend call; a call that throws ends in a failed result instead. */
object RequestExecutor {

    interface Request<T> {
        suspend fun execute(): DataResult<T>
    }

    suspend fun <T> execute(request: Request<T>): DataResult<T> =
        try {
            request.execute()
        } catch (e: Exception) {
            DataResult(null, e)
        }
}
