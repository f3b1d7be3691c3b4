/*
 * Bridges download events from DownloadInteractor to the UI. A listener registered in init turns
 * progress, intercept, success and failure callbacks into GameDownloadState values. These are
 * stored per game id and pushed through one LiveData. On success, the entity is also offered to
 * the registered success handlers in order, with an optional fallback handler as the last resort.
 * The listener is removed in onCleared, so events stop arriving once the ViewModel is cleared.
 */
package com.meta.box.ui.videofeed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.main.core.ui.callback.GameDownloadSuccessHandler
import app.core.base.data.AppRepository
import com.meta.box.data.interactor.DownloadInteractor
import com.meta.box.data.kv.MetaKV
import com.meta.box.data.model.GameDownloadState
import com.meta.box.data.model.GameDownloadStatus
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.analytics.resid.ResIdBean
import java.io.File

class GameDownloadViewModel(
    private val metaRepository: AppRepository,
    private val downloadInteractor: DownloadInteractor, private val metaKV: MetaKV
) : ViewModel() {

    private val _downloadStateLiveData = MutableLiveData<GameDownloadState>()
    val downloadStateLiveData: LiveData<GameDownloadState> = _downloadStateLiveData
    /**
     * Latest state for each game id, so one game's state can still be queried after the shared
     * LiveData has moved on to another game's update.
     */
    private val _downloadStates = mutableMapOf<Long, GameDownloadState>()
    private val gameDownloadSuccessHandlerList = mutableListOf<GameDownloadSuccessHandler>()
    private var defaultHandler: GameDownloadSuccessHandler? = null

    private val gameDownloadCallback = object : DownloadInteractor.DownloadListener {

        // Progress travels as the extra field of the state, and flag is ignored.
        override fun onProgress(infoEntity: MetaAppInfoEntity, progress: Float, flag: Int) {
            dispatchDownloadStateChanged(infoEntity.id, GameDownloadStatus.STATE_DOWNLOADING, progress)
        }

        // An intercepted download is shown as paused, whatever interceptType says.
        override fun onIntercept(infoEntity: MetaAppInfoEntity, interceptType: Int) {
            dispatchDownloadStateChanged(infoEntity.id, GameDownloadStatus.STATE_PAUSE)
        }

        override fun onSucceed(
            infoEntity: MetaAppInfoEntity,
            apkFile: File,
            flag: Int
        ) {
            // FINISH is published before the success handlers are asked, so a running handler
            // already sees it through getGameDownloadState.
            dispatchDownloadStateChanged(infoEntity.id, GameDownloadStatus.STATE_FINISH)
            dispatchGameDownloadSuccess(infoEntity)
        }

        override fun onFailed(infoEntity: MetaAppInfoEntity, errorCode: Long, errorType: Int) {
            dispatchDownloadStateChanged(infoEntity.id, GameDownloadStatus.STATE_DOWNLOAD_ERROR)
        }
    }

    init {
        downloadInteractor.addDownloadListener(gameDownloadCallback)
    }

    fun getDownloadResId(pkgName: String): ResIdBean? {
        return metaKV.getGameResIdKV().getResId(pkgName)
    }

    fun removeGameDownloadSuccessHandler(handler: GameDownloadSuccessHandler) {
        gameDownloadSuccessHandlerList.remove(handler)
    }

    fun addGameDownloadSuccessHandler(handler: GameDownloadSuccessHandler) {
        gameDownloadSuccessHandlerList.add(handler)
    }

    fun setFallbackGameDownloadSuccessHandler(defaultHandler: GameDownloadSuccessHandler?) {
        this.defaultHandler = defaultHandler
    }

    // The first registered handler that accepts the entity wins; otherwise the fallback handler runs.
    private fun dispatchGameDownloadSuccess(it: MetaAppInfoEntity) = gameDownloadSuccessHandlerList
        .firstOrNull { handler -> handler.handle(it) }
        ?: run {
            // Reached only when no handler returns true, including when the list is empty; with no
            // fallback set, the success is not handled.
            defaultHandler?.handle(it)
        }

    suspend fun download(it: MetaAppInfoEntity, bean: ResIdBean) {
        val currentProgress = downloadInteractor.getDownloadProgress(it.packageName)
        downloadInteractor.startDownload(it, currentProgress, resIdBean = bean)
    }

    suspend fun updateMyGameInfoWhenLaunchGame(it: MetaAppInfoEntity) {
        // Marks the game as fully downloaded.
        metaRepository.updateMyGameInfo(it, 1f)
        // Both the repository record and the interactor's progress are set to 1f, so a later
        // download call for this package passes 1f as the current progress.
        downloadInteractor.setDownloadProgress(it.packageName, 1f)
    }

    fun dispatchDownloadStateChanged(id: Long, state: GameDownloadStatus, extra: Any? = null) {
        GameDownloadState(id, state, extra).apply {
            _downloadStates[id] = this
            // LiveData.setValue must run on the main thread, so the listener callbacks and any
            // other caller of this method must arrive there.
            _downloadStateLiveData.value = this
        }
    }

    fun getGameDownloadState(id: Long): GameDownloadState? {
        return _downloadStates[id]
    }

    override fun onCleared() {
        downloadInteractor.removeDownloadListener(gameDownloadCallback)
        super.onCleared()
    }
}
