/*
 * Backs a game-detail screen's list of related games. refreshData loads the first page and
 * loadMore appends further pages, and each result is published through gameDetailLiveData as a
 * ListState paired with the current list. gameSet and the paging flags nextIndex, isEnd and
 * isLoading keep games from repeating and stop loads from overlapping. After each page, the newly
 * added package names go to EdgeRecInteractor for the Detail scene, which may call rerank to
 * reorder the freshly appended tail. The class also decides whether an installed game needs an
 * update and records launch progress.
 */
package com.meta.box.ui.detail.inout

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.base.data.AppRepository
import com.meta.box.data.interactor.DownloadInteractor
import com.meta.box.data.interactor.EdgeRecInteractor
import com.meta.box.data.interactor.EdgeRecInteractor.Scene
import com.meta.box.data.base.ListState
import com.meta.box.data.base.LoadType
import app.core.common.util.PackageUtils
import com.meta.box.data.model.game.GameVideoInfoRec
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.video.GameInfo
import com.meta.box.data.model.video.VideoCover
import com.meta.box.data.model.video.VideoInfo
import com.meta.box.data.model.video.VideoItem
import com.meta.box.function.pandora.PandoraToggle
import core.client.MetaCore
import core.export.direct.ApkParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import timber.log.Timber

/**
 * Registers itself as the Detail-scene listener when constructed and unregisters in onCleared, so
 * rerank callbacks only reach a live instance.
 */
open class GameDetailInOutViewModule(
    private val metaRepository: AppRepository,
    private val edgeRecInteractor: EdgeRecInteractor
) : ViewModel(), EdgeRecInteractor.Listener {
    /**
     * Page index sent by the next loadMore. The value 1 doubles as "no next page known": loadMore
     * does nothing while it is 1, and both loaders fall back to 1 when the response has no
     * nextIndex.
     */
    private var nextIndex = 1
    /**
     * Ids already placed in the list. add returns false for an id seen before, so a duplicate from
     * a later page is dropped. Only a successful refresh clears it.
     */
    val gameSet = HashSet<Long>()
    private val _gameDetailLiveData = MutableLiveData<Pair<ListState, List<MetaAppInfoEntity>?>>()
    val gameDetailLiveData: LiveData<Pair<ListState, List<MetaAppInfoEntity>?>> = _gameDetailLiveData

    private val downloadInteractor: DownloadInteractor by GlobalContext.get().inject()
    private var isEnd = false
    private var isLoading = false
    /**
     * Package names added by the most recent page, in list order. They are reported as the
     * candidates that rerank may reorder.
     */
    private val gamePkgList = ArrayList<String>()

    init {
        edgeRecInteractor.setListener(Scene.Detail, this)
    }

    private fun pushEdgeReq(
        edgeRecInfo: String,
        gamePkgList: List<String>,
        preRequestIndex: Int,
        reqId: String
    ) {
        // Reports only when the remote toggle enables edge recommendation on the detail page;
        // otherwise rerank is never triggered by this class.
        if (PandoraToggle.controlDetailEdgeRec()) {
            edgeRecInteractor.reportEdgeReq(
                Scene.Detail,
                edgeRecInfo,
                gamePkgList,
                preRequestIndex,
                reqId
            )
        }
    }

    private fun updateEdgeCheckId() {
        if (PandoraToggle.controlDetailEdgeRec()) {
            edgeRecInteractor.updateCheckId(Scene.Detail)
        }
    }

    private fun updateGameInfoOrSendError(info: MetaAppInfoEntity?) {
        // The received game info is currently not applied to the list
        if (_gameDetailLiveData.value?.second.isNullOrEmpty() && _gameDetailLiveData.value?.first != null) {
        }
    }

    fun buildVideoItem(
        coverItem: GameVideoInfoRec,
        currentGameInfo: MetaAppInfoEntity,
    ): VideoItem {
        val gameId = currentGameInfo.id
        // Derived from the id alone. For example, id 123456 gives 123456 % 10000 = 3456, so the
        // value stays below 10000 for non-negative ids.
        val gamePriority = (currentGameInfo.id % 10000).toInt()
        return VideoItem(
            gameId,
            gamePriority,
            if (metaRepository.isGameInstalled(gameId)) 1 else 0,
            0,
            currentGameInfo.iconUrl,
            "@${currentGameInfo.displayName}",
            currentGameInfo.description,
            VideoCover(
                url = coverItem.url,
                height = coverItem.height,
                width = coverItem.width
            ),
            VideoInfo(
                url = coverItem.videoUrl,
                height = coverItem.height,
                width = coverItem.width
            ),
            currentGameInfo.cdnUrl,
            GameInfo.fromMetAppInfo(currentGameInfo),
            ""
        )
    }

    fun getGameDetailEnteredTimes(packageName: String) = metaRepository.getEnteredTimes(packageName)

    /**
     * First applies the one-shot lookup by id. It then follows the CDN flow when a cdnUrl is
     * given, else the id flow when gameId is positive. With no cdnUrl and gameId <= 0, only the
     * first lookup runs.
     */
    fun getGameDetailInfo(cdnUrl: String?, gameId: Long) = viewModelScope.launch {
        metaRepository.getMetaAppInfo(gameId)?.let {
            updateGameInfoOrSendError(it.data)
        }
        if (!cdnUrl.isNullOrEmpty()) {
            getInfoFromCdnUrl(cdnUrl)
        } else {
            if (gameId > 0) {
                getInfoByGameId(gameId)
            }
        }
    }

    private suspend fun getInfoByGameId(gameId: Long) {
        metaRepository.getMetaAppInfoFlow(gameId).collect {
            updateGameInfoOrSendError(it.data)
        }
    }

    private suspend fun getInfoFromCdnUrl(cdnUrl: String) {
        metaRepository.getGameInfoFromCdn(cdnUrl).collect {
            updateGameInfoOrSendError(it.data)
        }
    }

    fun loadMore(
        gameId: Long,
        pkg: String,
        skip: Int = 0,
        extra: String? = null
    ) = viewModelScope.launch {
        // Refuses to page before a refresh has supplied a next index, while another load is in
        // flight, or after the last page.
        if (nextIndex == 1 || isLoading || isEnd)
            return@launch
        // Cleared on each emission of the collected flow rather than after collect returns.
        isLoading = true
        metaRepository.getGameInOut(gameId, pkg, nextIndex, 5, 0, skip, extra)
            .collect { dataResult ->
                isLoading = false
                val gameInOutResult = dataResult.data
                // This is the list already held by the LiveData, so new items are appended in
                // place. When nothing has been published yet, it is null and the adds are skipped.
                val list = _gameDetailLiveData.value?.second as MutableList?
                val result = gameInOutResult?.items
                nextIndex = gameInOutResult?.nextIndex ?: 1
                val state = ListState(dataResult.message, result?.size ?: 0)
                // Size before appending, sent as preRequestIndex. With 10 items shown and 5 added,
                // it is 10, and rerank later expects pair.first = 10 plus 5 names, matching the
                // 15-item list.
                val rawItemCount = list?.size ?: 0
                // An empty page marks the load as failed and leaves the list as it was.
                if (result.isNullOrEmpty()) {
                    state.updateLoadType(LoadType.Fail)
                } else if (gameInOutResult?.isEnd == true) {
                    isEnd = true
                    state.updateLoadType(LoadType.End)
                    updateEdgeCheckId()
                    gamePkgList.clear()
                    result.forEach {
                        if (gameSet.add(it.id)) {
                            list?.add(it)
                            gamePkgList.add(it.packageName)
                        }
                    }
                } else {
                    state.updateLoadType(LoadType.LoadMore)
                    updateEdgeCheckId()
                    gamePkgList.clear()
                    result.forEach {
                        if (gameSet.add(it.id)) {
                            list?.add(it)
                            gamePkgList.add(it.packageName)
                        }
                    }
                }
                // A new Pair is posted so observers are notified even though the list object
                // itself is the same.
                _gameDetailLiveData.value = Pair(state, list)
                pushEdgeReq(
                    gameInOutResult?.edge_rec_info ?: "",
                    gamePkgList,
                    rawItemCount,
                    gameInOutResult?.reqId ?: ""
                )
            }

    }

    fun refreshData(
        id: Long,
        pkg: String,
        pkgLimit: Int,
        position: Long,
        skip: Int = 0,
        extra: String? = null,
    ) = viewModelScope.launch {
        isLoading = true;
        // Requests index 0 with pkgLimit as the page size, starting from position.
        metaRepository.getGameInOut(id, pkg, 0, pkgLimit, position, skip, extra)
            .collect { result ->
                isLoading = false
                val gameInOutResult = result.data
                val gameInfoResult = gameInOutResult?.items
                nextIndex = gameInOutResult?.nextIndex ?: 1
                val state = ListState(result.message, gameInfoResult?.size ?: 0)
                // On success the list is rebuilt from scratch, so ids and packages from earlier
                // pages are forgotten.
                if (result.isSuccess) {
                    updateEdgeCheckId()
                    state.updateLoadType(LoadType.Refresh)
                    gameSet.clear()
                    gamePkgList.clear()
                    val tmpList = ArrayList<MetaAppInfoEntity>()
                    gameInfoResult?.let {
                        it.forEach { appInfo ->
                            if (gameSet.add(appInfo.id))  {
                                tmpList.add(appInfo)
                                gamePkgList.add(appInfo.packageName)
                            }
                        }
                    }
                    // A fresh list object is published, and later loadMore calls append to it.
                    _gameDetailLiveData.value = Pair(state, tmpList)
                    // preRequestIndex is 0 because every item came from this request, letting
                    // rerank sort the whole list.
                    pushEdgeReq(
                        gameInOutResult?.edge_rec_info ?: "",
                        gamePkgList,
                        0,
                        gameInOutResult?.reqId ?: ""
                    )
                } else {
                    // On failure the previously shown list is kept and only the state changes to
                    // Fail.
                    state.updateLoadType(LoadType.Fail)
                    _gameDetailLiveData.value =
                        Pair(state, _gameDetailLiveData.value?.second)
                }
            }
    }

    suspend fun needUpdate(context: Context, appData: MetaAppInfoEntity): Boolean {
        // Only games flagged for an optional or mandatory update, and with a package name, go on
        // to the installed-version checks.
        if (!appData.isSelectUpdate() && !appData.isMandatoryUpdate()) {
            Timber.tag("game-detail").d("update no update")
            return false
        }
        if (appData.packageName.isEmpty()) {
            Timber.tag("game-detail").d("update pkg is empty")
            return false
        }
        // Package queries and hashing run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            return@withContext if (appData.isInstallSystem() && PackageUtils.isInstalled(context, appData.packageName)) {
                // 负数情况下表示只安装
                val target = appData.appVersionCode
                val installed = PackageUtils.getVersionCode(context, appData.packageName)
                // Compares version codes. Target 12 against installed 10 gives true; a target of 0
                // or below never asks for an update.
                val needUpdate = target > 0 && target > installed
                Timber.tag("game-detail").d(
                    "update install system, needUpdate:%s, target:%s, installed:%s",
                    needUpdate, target, installed
                )
                needUpdate
            } else if (appData.isVirtual() && MetaCore.get().isAppInstalled(appData.packageName)) {
                val installed = ApkParser.getApkHash(appData.packageName)
                val target = appData.centralDirectorySHA1
                val caTarget = appData.caCentralDirectorySHA1
                // For a virtual install, an update is needed only when the installed hash matches
                // neither of the two expected SHA1 values.
                val needUpdate = installed != target && installed != caTarget
                Timber.tag("game-detail").d(
                    "update install va, needUpdate:%s, installed:%s, target:%s, targetCa:%s",
                    needUpdate, installed, target, caTarget
                )
                needUpdate
            } else {
                // A game installed in neither way is never reported as needing an update.
                false
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        edgeRecInteractor.setListener(Scene.Detail, null)
    }


    /**
     * pair.first is how many leading items stay fixed; pair.second is the preferred package order
     * for the rest. The call is ignored while loading, when the list is empty, or when the sizes
     * disagree, e.g. 15 items but pair (10, 4 names).
     */
    override fun rerank(pair: Pair<Int, List<String>>) {
        viewModelScope.launch {
            val value = _gameDetailLiveData.value
            val state = value?.first ?: ListState()
            val gameInfoList = value?.second
            if (state.loadType == LoadType.Loading
                || gameInfoList.isNullOrEmpty()
                || gameInfoList.size != pair.first + pair.second.size
            ) {
                return@launch
            }
            val (rawCount, targetIdList) = pair
            state.updateLoadType(LoadType.Update)
            // After a rerank, the list is marked as having no more pages in the published state.
            state.hasMore = false
            // Ranks by position in targetIdList; packages not in it get Int.MAX_VALUE and sort
            // last. sortWith is stable, so these keep their relative order.
            val compare: Comparator<MetaAppInfoEntity> = compareBy { game ->
                targetIdList.indexOf(game.packageName).let {
                    if (it == -1) Int.MAX_VALUE else it
                }
            }
            // Everything came from the latest request, so the whole list is sorted.
            if (rawCount == 0) { //没有刷新前置的数据

                val targetList = ArrayList(gameInfoList)
                if (targetList.size > 1) {
                    targetList.sortWith(compare)
                }
                _gameDetailLiveData.value = Pair(state, targetList)
            } else {
                // Copies of both slices keep the published list untouched until the new one is
                // posted. The first rawCount items keep their order, and only the tail is sorted.
                val rawList = ArrayList(gameInfoList.subList(0, rawCount))
                val targetList = ArrayList(gameInfoList.subList(rawCount, gameInfoList.size))
                if (targetList.size > 1) {
                    targetList.sortWith(compare)
                }
                rawList.addAll(targetList)
                _gameDetailLiveData.value = Pair(state, rawList)
            }

        }
    }

    /**
     * Marks the launched game as fully progressed (1f) in both the repository and the download
     * interactor, off the main thread.
     */
    fun updateMyGameInfoWhenLaunchGame(infoEntity: MetaAppInfoEntity) = viewModelScope.launch(Dispatchers.IO) {
        metaRepository.updateMyGameInfo(infoEntity, 1f)
        downloadInteractor.setDownloadProgress(infoEntity.packageName, 1f)
    }
}
