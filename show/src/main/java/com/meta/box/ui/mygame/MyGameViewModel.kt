/*
 * Holds the my-games screen state: a played list read from the local game table in pages of 100, a
 * history list that combines an online history flow with that table, the edit flag, the selection,
 * and download-progress and duration events. Each MutableLiveData is created lazily per ViewModel
 * from a factory and exposed only as LiveData. Loads, deletions and download callbacks change the
 * MyGameItem objects and ArrayLists inside the current LoadResult in place, then post a new
 * LoadResult or re-set the same value so observers refresh. Progress arrives only after
 * initDownloadGameProgress registers the callback. Every write is a value assignment, which
 * LiveData allows only on the main thread.
 */
package com.meta.box.ui.mygame

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import app.core.base.data.AppRepository
import com.meta.box.data.interactor.DownloadInteractor
import com.meta.box.data.base.LoadResult
import com.meta.box.data.base.LoadStatus
import com.meta.box.data.base.LoadType2
import app.core.base.util.collection.CollectionFilters
import com.meta.box.data.base.DataResult
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.DeleteMyGameInfo
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.data.model.MyGameItem
import com.meta.box.data.model.UpdateMyGameInfoDuration
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.MyGameInfoEntityKt.toMyGameInfo
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class MyGameViewModel(
    private val metaRepository: AppRepository,
    private val downloaderInteractor: DownloadInteractor,
    private val db: AppDatabase,
) : ViewModel() {

    /**
     * lazy receives each factory as its initializer, so every ViewModel gets its own
     * MutableLiveData on first access. The history and played initializers are distinct instances
     * of the same factory class.
     */
    private val _historyGameLiveData by lazy(GameListLiveDataFactory.historyLiveData)
    private val _playedGamesLiveData by lazy(GameListLiveDataFactory.playedLiveData)
    private val _editModeLiveData by lazy(EditModeLiveDataFactory)
    private val _selectedList by lazy(SelectedListLiveDataFactory)
    private val _downloadGameProgress by lazy(DownloadProgressLiveDataFactory)
    private val _durationUpdateLiveData by lazy(DurationUpdateLiveDataFactory)
    private val _deleteGameLiveData by lazy(DeleteGameLiveDataFactory)

    val deleteGameLiveData: LiveData<List<MyGameItem>> get() = _deleteGameLiveData

    /**
     * LoadResult fields, as read in fetchHistoryGames, are data, type, extra, status and message,
     * in the same order the constructor calls use throughout this class.
     */
    val historyGameLiveData: LiveData<LoadResult<MyGameItem>> get() = _historyGameLiveData

    val playedGameLiveData: LiveData<LoadResult<MyGameItem>> get() = _playedGamesLiveData

    val editModeLiveData: LiveData<Boolean> get() = _editModeLiveData

    /**
     * This is the same ArrayList that setSelectMyGame and deleteGame change in place. Null means
     * nothing is selected, as set by a refresh, by turning off select-all or by a bulk delete.
     */
    val selectedList: LiveData<ArrayList<MyGameItem>> get() = _selectedList

    val downloadGameProgress: LiveData<MyGameItem> get() = _downloadGameProgress

    /**
     * Carries the gameId of a played game whose duration was replaced by the server value.
     */
    val durationUpdateLiveData: LiveData<Long> get() = _durationUpdateLiveData

    /**
     * Returns null when the repository returns null, or when its result has no data.
     */
    suspend fun getGameInfo(gameItem: MyGameItem): MetaAppInfoEntity? {
        return metaRepository.getGameInfoById(gameItem.gameId)?.data
    }

    /**
     * Returns null for both null and empty input, so callers turn either case into an EMPTY
     * LoadResult through their elvis branch. Each entity's loadPercent is overwritten from the
     * downloader before wrapping, and a null packageName is looked up as an empty string. Example:
     * three entities give a three-item ArrayList sized to the input.
     */
    private fun convertList(
        originList: List<MyGameInfoEntity>?,
        inMyGame: Boolean,
        isHistoryGame: Boolean = false,
    ): ArrayList<MyGameItem>? {
        originList ?: return null
        if (originList.isEmpty()) return null
        val list = ArrayList<MyGameItem>(originList.size)
        for (info in originList) {
            info.loadPercent = downloaderInteractor.getDownloadProgress(info.packageName ?: "")
            list.add(MyGameItem(info, inMyGame, isHistoryGame))
        }
        return list
    }


    /**
     * Collects the query for the first 100 local rows until the flow completes or viewModelScope
     * is cancelled. Each emission replaces the whole played list with a REFRESH result.
     */
    fun fetchPlayedGames() = viewModelScope.launch {
        val flow = metaRepository.queryMyGames(offset = 0, DB_PAGE_SIZE)
        flow.collect { infoList ->
            @Suppress("UNCHECKED_CAST")
            val validList = CollectionFilters.filter(infoList, MyGameInfoKeyMapper)

            // A null from convertList becomes an EMPTY result holding a fresh empty ArrayList, so
            // a result posted here never has null data.
            _playedGamesLiveData.value = convertList(validList, true)?.let {
                LoadResult(it, LoadType2.REFRESH, emptyList(), LoadStatus.SUCCEED, "")
            } ?: LoadResult(
                arrayListOf(),
                LoadType2.REFRESH,
                emptyList(),
                LoadStatus.EMPTY,
                ""
            )
            // The selection is cleared because it refers to items from the list just replaced. The
            // null check avoids notifying observers when nothing was selected.
            if (_selectedList.value != null) {
                _selectedList.value = null
            }
        }
    }

    /**
     * Uses the current played item count as the offset, so with 100 items shown the query starts
     * at row 100. take(1) reads one emission and ends collection, unlike fetchPlayedGames, which
     * keeps collecting.
     */
    fun loadMorePlayedGames() = viewModelScope.launch {
        metaRepository.queryMyGames(
            offset = _playedGamesLiveData.value?.data?.size ?: 0,
            DB_PAGE_SIZE
        ).take(1).collect {
            // When a result already exists, the new page is appended to its data list in place.
            // The same list is then posted as LOAD_MORE, with only the new page as extra.
            val liveData = _playedGamesLiveData.value
            if (liveData != null) {
                //load more
                @Suppress("UNCHECKED_CAST")
                val vailList = CollectionFilters.filter(it, PlayedGameKeyMapper.keyMapperAll)

                _playedGamesLiveData.value = convertList(vailList, true)?.let { list ->
                    liveData.apply {
                        data.addAll(list)
                    }
                    LoadResult(liveData.data, LoadType2.LOAD_MORE, list, LoadStatus.SUCCEED, "")
                } ?: LoadResult(liveData.data, LoadType2.LOAD_MORE, emptyList(), LoadStatus.EMPTY, "")

                // Re-assigning the same selection notifies its observers again without changing
                // its contents.
                if (_selectedList.value != null) {
                    _selectedList.value = _selectedList.value
                }
            } else {
                //first load
                @Suppress("UNCHECKED_CAST")
                val vlist = CollectionFilters.filter(it, PlayedGameKeyMapper.keyMapper)
                // With no result yet, this acts as a first load and posts REFRESH. Because
                // convertList already returns null for empty input, every empty case ends in an
                // EMPTY result.
                _playedGamesLiveData.value = convertList(vlist, true)?.let { list ->
                    if (list.isNotEmpty()) {
                        LoadResult(list, LoadType2.REFRESH, emptyList(), LoadStatus.SUCCEED, "")
                    } else {
                        LoadResult(arrayListOf(), LoadType2.REFRESH, emptyList(), LoadStatus.EMPTY, "")
                    }
                } ?: LoadResult(arrayListOf(), LoadType2.REFRESH, emptyList(), LoadStatus.EMPTY, "")
            }
        }
    }

    /**
     * Launches its own coroutine and returns at once. The stored duration is updated only when a
     * row for gameId exists, and the existence check and the write run in one Room transaction.
     */
    private fun updateLocalDuration(gameId: Long, duration: Long) {
        viewModelScope.launch {
            db.withTransaction {
                db.metaMyGameDao().let {
                    val exist = it.isGameExist(gameId)
                    if (exist) {
                        it.updateDuration(UpdateMyGameInfoDuration(gameId = gameId, duration = duration))
                    }
                }
            }
        }
    }

    /**
     * combine emits once both the online flow and the local first-page query have produced a
     * value, and again whenever either emits. Each combined pair becomes one LoadResult, which is
     * filtered and posted as the history list. Collection lasts until the scope is cancelled or
     * both flows complete.
     */
    fun fetchHistoryGames() = viewModelScope.launch {

        val onlineFlow = metaRepository.getOnlineHistoryGames()
        val localFlow = metaRepository.queryMyGames(
            offset = 0,
            DB_PAGE_SIZE
        )

        combine(onlineFlow, localFlow) { onlineResult: DataResult<List<MyGameInfoEntity>>, localHistoryList: List<MyGameInfoEntity>? ->

            val historyLiveData = _historyGameLiveData.value
            val orgList = historyLiveData?.data

            // keep the shown history when the online request fails
            if (!onlineResult.isSuccess && !orgList.isNullOrEmpty()) {
                // Example: if 5 history items are shown and the online call fails, those 5 stay,
                // with status FAILED and the server message, rather than being replaced by an
                // empty list.
                return@combine LoadResult(orgList, LoadType2.REFRESH, emptyList(), LoadStatus.FAILED, onlineResult.message)
            }

            // With no local rows, only the online list is shown, each item marked as history and
            // not in my games. An online failure in this case posts an empty FAILED result.
            val result = if (localHistoryList.isNullOrEmpty()) {
                //init local history list
                if (onlineResult.isSuccess) {
                    convertList(onlineResult.data, false, true)?.let { pList ->
                        LoadResult(pList, LoadType2.REFRESH, emptyList(), LoadStatus.SUCCEED, "")
                    } ?: LoadResult(arrayListOf(), LoadType2.REFRESH, emptyList(), LoadStatus.EMPTY, "")
                } else {
                    LoadResult(arrayListOf(), LoadType2.REFRESH, emptyList(), LoadStatus.FAILED, onlineResult.message)
                }
            } else {
                if (onlineResult.isSuccess) {
                    // With local rows and a successful online call, mergeDataList puts the local
                    // rows first and appends games found only online. It may also write changed
                    // durations to the database.
                    val pList = mergeDataList(onlineResult.data, localHistoryList)

                    if (pList.isEmpty()) {
                        LoadResult(arrayListOf(), LoadType2.REFRESH, emptyList(), LoadStatus.EMPTY, "")
                    } else {
                        LoadResult(pList, LoadType2.REFRESH, emptyList(), LoadStatus.SUCCEED, "")
                    }
                } else {
                    // When the online call fails and nothing was shown before, local rows are not
                    // shown either. The result is empty and FAILED.
                    LoadResult(arrayListOf(), LoadType2.REFRESH, emptyList(), LoadStatus.FAILED, onlineResult.message)
                }
            }

            // After a successful online call, played items are synced in memory from the server
            // list, without any DAO call in this block. Example: a played game 42 with duration 10
            // and a server duration of 25 becomes 25, and 42 is posted.
            if (onlineResult.isSuccess) {
                val serverList = onlineResult.data
                val playedGameLiveData = _playedGamesLiveData.value
                val localPlayedList = playedGameLiveData?.data
                if (!serverList.isNullOrEmpty() && !localPlayedList.isNullOrEmpty()) {
                    for (game in localPlayedList) {
                        val findOne = serverList.firstOrNull {
                            it.gameId == game.gameId && it.duration != game.entity.duration
                        } ?: continue
                        game.entity.duration = findOne.duration
                        // Posted once for each changed game, so one pass can post several ids in a
                        // row. An inactive observer receives only the last of them.
                        _durationUpdateLiveData.value = game.gameId
                    }
                }
            }
            result
        }.collect {
            // Both the item list and the extra list go through CollectionFilters.filter, keyed by
            // gameId and packageName. A null return falls back to the unfiltered list, and data is
            // copied into a new ArrayList before posting.
            @Suppress("UNCHECKED_CAST")
            val validList = CollectionFilters.filter(it.data, MyGameItemKeyMapper.historyKeyMapper)
            @Suppress("UNCHECKED_CAST")
            val vitem = CollectionFilters.filter(it.extra, MyGameItemKeyMapper.playedKeyMapper)

            _historyGameLiveData.value = LoadResult(
                ArrayList<MyGameItem>(validList ?: it.data),
                it.type,
                vitem ?: it.extra,
                it.status,
                it.message
            )
        }

    }

    /**
     * Builds the history list with local rows first, in query order, followed by online games not
     * already present. localMap maps each gameId to its index in resultArray; this skips repeated
     * ids and lets an online record mark its local match as history. New ids stop being added once
     * the map holds more than 100, so at most 101 items are kept. Example: local [A, B] and online
     * [B, C] give [A, B, C], with B marked as history and C marked as not in my games.
     */
    private suspend fun mergeDataList(
        onlineList: List<MyGameInfoEntity>?,
        localHistoryList: List<MyGameInfoEntity>,
    ): ArrayList<MyGameItem> {

        val resultArray = ArrayList<MyGameItem>()
        val localMap = hashMapOf<Long, Int>()

        //local history and played game
        for (report in localHistoryList) {
            if (localMap.containsKey(report.gameId) || localMap.size > DB_PAGE_SIZE) continue
            report.loadPercent = downloaderInteractor.getDownloadProgress(report.packageName ?: "")
            resultArray.add(MyGameItem(report, true))
            localMap[report.gameId] = resultArray.lastIndex
        }

        // Without online data, the local rows are returned unmarked and no transaction is opened.
        if (onlineList.isNullOrEmpty()) return resultArray

        // All duration writes for online matches run inside a single Room transaction.
        db.withTransaction {
            val dao = db.metaMyGameDao()
            //online history
            for (report in onlineList) {
                val exist = localMap[report.gameId]
                if (exist != null) {
                    val existRecord = resultArray[exist]
                    existRecord.isHistoryGame = true
                    // Only items in my games take the server duration, and each such change is
                    // written both to the item and to its database row.
                    if (existRecord.inMyGame) {
                        if (existRecord.entity.duration != report.duration) {
                            existRecord.entity.duration = report.duration
                            dao.updateDuration(
                                UpdateMyGameInfoDuration(
                                    gameId = report.gameId,
                                    duration = report.duration
                                )
                            )
                        }
                    }
                } else {
                    // A game found only online enters as history but not in my games, under the
                    // same size cap as local rows.
                    if (localMap.size > DB_PAGE_SIZE) continue
                    resultArray.add(MyGameItem(report, false, true))
                    localMap[report.gameId] = resultArray.lastIndex
                }
            }
        }
        return resultArray
    }

    /**
     * Marks the item, then adds it to the shared selection list or removes it, creating the list
     * if none exists. contains keeps an item from being added twice. The list is re-posted even
     * when nothing changed, so observers are always notified.
     */
    fun setSelectMyGame(it: MyGameItem, selected: Boolean) {
        it.selected = selected
        val list = _selectedList.value ?: arrayListOf()
        if (it.selected) {
            if (!list.contains(it)) {
                list.add(it)
            }
        } else {
            list.remove(it)
        }
        _selectedList.value = list
    }

    fun setEditMode(edit: Boolean) {
        _editModeLiveData.value = edit
    }

    /**
     * Only the played list takes part; history items are left alone. Selecting all stores a copy
     * of the played list, so games added to the played list later do not join the selection. Does
     * nothing when no played items are shown.
     */
    fun selectAllGame(isSelectedAll: Boolean) {
        val list = _playedGamesLiveData.value?.data
        if (list.isNullOrEmpty()) return
        for (game in list) {
            game.selected = isSelectedAll
        }
        if (isSelectedAll) {
            _selectedList.value = ArrayList(list)
        } else {
            _selectedList.value = null
        }
    }

    /**
     * Loops over a copy, so the loop is unaffected when the caller passes a list that
     * internalDeleteGame changes, such as the played data list. Games are deleted one after
     * another, each waiting for its downloader and database deletion. The deleted items are then
     * posted together, and any emptied list is switched to EMPTY.
     */
    fun deleteGames(selectedList: List<MyGameItem>) = viewModelScope.launch {
        if (selectedList.isEmpty())
            return@launch

        val tempList = ArrayList(selectedList)
        val resultList = arrayListOf<MyGameItem>()
        for (tdeleteGame in tempList) {
            internalDeleteGame(tdeleteGame)
            resultList.add(tdeleteGame)
        }
        _selectedList.value = null
        _deleteGameLiveData.value = resultList
        checkListEmpty()
    }

    /**
     * Posts the deleted item as a one-item list. The first selection entry with the same gameId is
     * removed, matched by id rather than by object identity, and the selection is re-posted only
     * when such an entry was found.
     */
    fun deleteGame(item: MyGameItem) = viewModelScope.launch {
        internalDeleteGame(item)
        _deleteGameLiveData.value = mutableListOf(item)
        _selectedList.value?.indexOfFirst {
            it.gameId == item.gameId
        }?.takeIf {
            it >= 0
        }?.let {
            _selectedList.value?.removeAt(it)
            _selectedList.value = _selectedList.value
        }
        checkListEmpty()
    }


    /**
     * Deletes the download and the game's row, then removes the first played item with this gameId. In history, a
     * history game stays and is only marked as not in my games, while any other item is removed.
     */
    private suspend fun internalDeleteGame(deleteGame: MyGameItem) {
        // Both deletions finish before the in-memory lists change. Removing items from those lists
        // posts nothing, so callers report the change through deleteGameLiveData and
        // checkListEmpty.
        downloaderInteractor.deleteGame(deleteGame.gameId, deleteGame.packageName)
        db.metaMyGameDao().delete(DeleteMyGameInfo(deleteGame.gameId))
        //delete play list
        _playedGamesLiveData.value?.data?.let { list ->
            list.firstOrNull {
                it.gameId == deleteGame.gameId
            }?.let {
                list.remove(it)
            }
        }
        //delete history list
        _historyGameLiveData.value?.data?.let { list ->
            list.firstOrNull {
                it.gameId == deleteGame.gameId
            }?.let {
                if (it.isHistoryGame) {
                    it.inMyGame = false
                } else {
                    list.remove(it)
                }
            }
        }
    }

    /**
     * Receives downloader progress once initDownloadGameProgress has registered it. A list whose
     * LoadResult has not been posted yet is skipped. In the played list, a known game is updated
     * in place and posted on downloadGameProgress. An unknown game is built from the app info and
     * inserted at the top. The history list is handled the same way but without duration syncing.
     */
    private val downloadProgressCallback = object : DownloadInteractor.ProgressCallback {
        override fun onProgress(info: MetaAppInfoEntity, percent: Float, state: Int) {
            val lloadeList = _playedGamesLiveData.value?.data
            val histroyList = _historyGameLiveData.value?.data

            if (lloadeList != null) {
                val loadedItem = lloadeList.firstOrNull {
                    it.gameId == info.id
                }
                val historyItem = histroyList?.firstOrNull {
                    it.gameId == info.id
                }
                // The history item's duration is the source for syncing. A missing history list or
                // item leaves duration null, and the sync is skipped.
                val duration = historyItem?.entity?.duration
                if (loadedItem != null) {
                    //update existing
                    loadedItem.entity.loadPercent = percent
                    loadedItem.inMyGame = true
                    duration?.let {
                        if (loadedItem.entity.duration != duration) {
                            loadedItem.entity.duration = duration
                            // The database write happens only if a row for this game exists; see
                            // updateLocalDuration.
                            updateLocalDuration(loadedItem.gameId, duration)
                        }
                    }
                    _downloadGameProgress.value = loadedItem
                } else {
                    //insert new one
                    val downloadItem = toMyGameInfo(info)
                    downloadItem.loadPercent = percent
                    duration?.let {
                        if (downloadItem.duration != duration) {
                            downloadItem.duration = duration
                            updateLocalDuration(downloadItem.gameId, duration)
                        }
                    }
                    val item = MyGameItem(downloadItem, true)
                    // Inserting at index 0 and posting LOAD_PRE, with the new item as extra,
                    // reports an addition at the top. Re-posting the selection notifies its
                    // observers as well.
                    lloadeList.add(0, item)
                    _playedGamesLiveData.value = LoadResult(
                        lloadeList, LoadType2.LOAD_PRE, mutableListOf(item), LoadStatus.SUCCEED, ""
                    )
                    if (_selectedList.value != null) {
                        _selectedList.value = _selectedList.value
                    }
                }
            }

            if (histroyList != null) {
                val loadedItem = histroyList.firstOrNull {
                    it.gameId == info.id
                }
                if (loadedItem != null) {
                    //update existing
                    loadedItem.entity.loadPercent = percent
                    loadedItem.inMyGame = true
                    _downloadGameProgress.value = loadedItem
                    // If the game is in both lists, downloadGameProgress is set twice in one
                    // callback, first with the played item and then with the history item.
                    return
                } else {
                    //insert new one
                    val downloadItem = toMyGameInfo(info)
                    downloadItem.loadPercent = percent
                    val item = MyGameItem(downloadItem, true)
                    // A downloading game missing from history is inserted at the top, with only
                    // inMyGame passed to MyGameItem.
                    histroyList.add(0, item)
                    _historyGameLiveData.value = LoadResult(
                        histroyList,
                        LoadType2.LOAD_PRE,
                        mutableListOf(item),
                        LoadStatus.SUCCEED,
                        ""
                    )
                }
            }

        }
    }

    /**
     * downloadProgressCallback is registered only here, so it receives nothing until this is
     * called with a lifecycle owner.
     */
    fun initDownloadGameProgress(lifecycleOwner: LifecycleOwner) {
        downloaderInteractor.observeProgress(lifecycleOwner, downloadProgressCallback)
    }

    /**
     * Replaces a played or history result whose data list has become empty with a fresh EMPTY
     * REFRESH result. Non-empty lists are left alone and are not re-posted.
     */
    private fun checkListEmpty() {
        _playedGamesLiveData.value?.data?.takeIf { it.isEmpty() }?.let {
            if (it.isEmpty()) {
                _playedGamesLiveData.value = LoadResult(
                    arrayListOf(),
                    LoadType2.REFRESH,
                    emptyList(),
                    LoadStatus.EMPTY,
                    ""
                )
            } else {
                _playedGamesLiveData.value = LoadResult(
                    it,
                    LoadType2.REFRESH,
                    emptyList(),
                    LoadStatus.SUCCEED,
                    ""
                )
            }
        }

        _historyGameLiveData.value?.data?.takeIf { it.isEmpty() }?.let {
            if (it.isEmpty()) {
                _historyGameLiveData.value = LoadResult(
                    arrayListOf(),
                    LoadType2.REFRESH,
                    emptyList(),
                    LoadStatus.EMPTY,
                    ""
                )
            } else {
                _historyGameLiveData.value = LoadResult(
                    it,
                    LoadType2.REFRESH,
                    emptyList(),
                    LoadStatus.SUCCEED,
                    ""
                )
            }
        }
    }

    companion object {
        /**
         * Sets the page size for local queries and the cap in mergeDataList. Because that check is
         * size > 100, up to 101 items can be kept.
         */
        private const val DB_PAGE_SIZE = 100
    }
}
