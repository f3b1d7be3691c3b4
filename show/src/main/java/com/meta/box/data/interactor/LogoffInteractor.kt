package com.meta.box.data.interactor

import com.meta.box.data.MetaRepository
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * The signed-in account's log-off request: the time left of its waiting period as the server last
 * told it ([remainingMillis], -1 when there is no request), shared by the account setting row and
 * the log-off screens, and the API they reach it through.
 */
class LogoffInteractor(@JvmField val repository: MetaRepository) {

    @Volatile
    var remainingMillis: Long = -1L

    /** Asks the server how long the request has left and hands it (or -1) to [onStatus]. */
    suspend fun observeLogoffStatus(onStatus: (Long) -> Unit) {
        val result = repository.getLogoffStatus()
        remainingMillis = if (result.isSuccess) result.data ?: -1L else remainingMillis
        onStatus(remainingMillis)
    }
}

/** Takes the server's answer to a cancel: a cancelled request leaves no time; [onResult] gets whether it was cancelled. */
class LogoffInteractorFlowCollector(
    private val interactor: LogoffInteractor,
    private val onResult: (Boolean) -> Unit
) : FlowCollector<DataResult<Boolean>> {
    override suspend fun emit(value: DataResult<Boolean>) {
        val cancelled = value.isSuccess && value.data == true
        if (cancelled) interactor.remainingMillis = -1L
        onResult(cancelled)
    }
}
