/*
 * Backs a parental-control screen: it loads game categories and recent or installed games, marks
 * which ones are locked, and sends lock or unlock requests. Categories go from getGameCategoryData
 * through a lock-status lookup into categoryGameLiveData. Games come from two flows that
 * getRecentGameListData combines into one LoadResult; that result is filtered, given its lock
 * flags in getLockGameStatus, and published to historyGameLiveData. The last published history
 * result is read back when a later load fails, so earlier data survives an error. Lock and unlock
 * calls each report their outcome on their own LiveData.
 */
package com.meta.box.ui.parental

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import app.core.base.data.AppRepository
import com.meta.box.data.base.LoadResult
import com.meta.box.data.base.LoadStatus
import com.meta.box.data.base.LoadType2
import app.core.base.util.collection.CollectionFilters
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.data.model.MyGameItem
import com.meta.box.data.model.UpdateMyGameInfoDuration
import com.meta.box.data.model.parental.GameCategoryInfo
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class GameManagerModel(
    private val metaRepository: AppRepository,
    private val db: AppDatabase
) : ViewModel() {

    companion object {
        /**
         * Used both as the page size for the installed-games query and as the size cap in
         * mergeDataList.
         */
        private const val DB_PAGE_SIZE = 100  //查询最近与游戏记录大小
    }

    private val _categoryTabSelectItemLiveData = MutableLiveData<Int>()  //分类选中项
    val categoryTabSelectItemLiveData: LiveData<Int> get() = _categoryTabSelectItemLiveData  //分类选中项

    private val _historyGameLiveData: MutableLiveData<LoadResult<MyGameItem>> by lazy {
        MutableLiveData<LoadResult<MyGameItem>>()
    }
    val historyGameLiveData: LiveData<LoadResult<MyGameItem>> get() = _historyGameLiveData  //历史游戏数据

    private val _gameLockLiveData = MutableLiveData(false)  //游戏锁定状态
    var gameLockLiveData: LiveData<Boolean> = _gameLockLiveData  //游戏锁定状态

    private val _gameUnLockLiveData = MutableLiveData(false)  //游戏解锁状态
    var gameUnLockLiveData: LiveData<Boolean> = _gameUnLockLiveData  //游戏解锁状态

    private val _categoryGameLiveData: MutableLiveData<List<GameCategoryInfo>> by lazy {
        MutableLiveData<List<GameCategoryInfo>>()
    }
    val categoryGameLiveData: LiveData<List<GameCategoryInfo>> = _categoryGameLiveData  //分类游戏信息

    private val _tagLockLiveData = MutableLiveData(false)  //tag锁定状态
    var tagLockLiveData: LiveData<Boolean> = _tagLockLiveData  //tag锁定状态

    private val _tagUnLockLiveData = MutableLiveData(false)  //tag解锁状态
    var tagUnLockLiveData: LiveData<Boolean> = _tagUnLockLiveData  //tag解锁状态

    //获取游戏分类信息列表
    fun getGameCategoryData() = viewModelScope.launch {
        // Each successful emission with a non-empty list starts a new lock-status lookup. Failed
        // or empty emissions publish nothing, so observers keep the previous value.
        metaRepository.getGameCategoryFlow().collect {
            if (it.isSuccess) {
                val flowCollect = it.data
                if (!flowCollect.isNullOrEmpty()) {
                    //查询分类状态
                    val tagIdList = ArrayList<Long>()
                    flowCollect.forEach { gameCategory ->
                        tagIdList.add(gameCategory.tagId)
                    }
                    getLockGameCategoryStatus(tagIdList, flowCollect)
                }
            }
        }
    }

    //查询分类锁定状态
    private fun getLockGameCategoryStatus(
        tagIdList: List<Long>,
        data: List<GameCategoryInfo>
    ) = viewModelScope.launch {
        val params = HashMap<String, JsonArray>()
        // Gson turns the id list into a JSON array, sent under the key "tagIdList".
        val jsonTree = Gson().toJsonTree(tagIdList)
        params["tagIdList"] = jsonTree.asJsonArray
        val result = metaRepository.getTagLockStatus(params)
        if (result.isSuccess) {
            // Lock flags are set on the passed-in category objects themselves. Ids in the response
            // are converted with toLong before matching, and a flag is only ever set to true here,
            // never cleared.
            result.data?.forEach { id ->
                data.forEach {
                    if (it.tagId == id.toLong()) {
                        it.isLock = true
                    }
                }
            }
        }
        // This runs even when the lock query fails, so categories are still shown, just without
        // lock flags.
        _categoryGameLiveData.value = data
    }

    //获取最近玩过和已安装的游戏数据
    fun getRecentGameListData() = viewModelScope.launch {
        val localFlow = metaRepository.getOnlineHistoryGames()
        // Reads only the first DB_PAGE_SIZE (100) installed games, starting at offset 0.
        val installedFlow = metaRepository.queryMyGames(0, DB_PAGE_SIZE)
        localFlow.combine(installedFlow) { local, installed ->
            //加载失败，且保留旧数据
            val oldmData = _historyGameLiveData.value?.data
            // Checked before anything else: if the recent list fails but a previous result has
            // data, that old data is kept and marked FAILED. The screen keeps its list and can
            // still show the error message.
            if (!local.isSuccess && !oldmData.isNullOrEmpty()) {
                return@combine LoadResult(
                    data = oldmData,
                    type = LoadType2.REFRESH,
                    status = LoadStatus.FAILED,
                    message = local.message,
                    extra = emptyList()
                )
            }

            val localValue = local.data
            // With no installed games, the result depends only on the recent list: convertList
            // returns null for a null or empty list, which leads to EMPTY.
            if (installed.isNullOrEmpty()) {
                //已安装数据为空，只需对最近玩过数据加载结果判空
                if (local.isSuccess) {
                    convertList(localValue, false, true)?.let {
                        if (it.isEmpty()) {
                            LoadResult(
                                data = ArrayList(),
                                type = LoadType2.REFRESH,
                                status = LoadStatus.EMPTY,
                                message = "",
                                extra = emptyList()
                            )
                        } else {
                            LoadResult(
                                data = it,
                                type = LoadType2.REFRESH,
                                status = LoadStatus.SUCCEED,
                                message = "",
                                extra = emptyList()
                            )
                        }
                    } ?: run {
                        LoadResult(
                            data = ArrayList(),
                            type = LoadType2.REFRESH,
                            status = LoadStatus.EMPTY,
                            message = "",
                            extra = emptyList()
                        )
                    }
                } else {
                    LoadResult(
                        data = ArrayList(),
                        type = LoadType2.REFRESH,
                        status = LoadStatus.FAILED,
                        message = local.message,
                        extra = emptyList()
                    )
                }
            } else {
                //已安装数据不为空，如果远端数据加载失败，则返回空集合
                if (!local.isSuccess) {
                    return@combine LoadResult(
                        data = ArrayList(),
                        type = LoadType2.REFRESH,
                        status = LoadStatus.FAILED,
                        message = local.message,
                        extra = emptyList()
                    )
                }
                // The recent list (localValue) goes in as the equip argument and the installed
                // list as historyGame, so installed entries come first in the merged order.
                val dataList = mergeDataList(localValue, installed)
                //如果local、installed都为空，则数据为空布局
                if (dataList.isNullOrEmpty()) {
                    LoadResult(
                        data = ArrayList(),
                        type = LoadType2.REFRESH,
                        status = LoadStatus.EMPTY,
                        message = "",
                        extra = emptyList()
                    )
                } else {
                    LoadResult(
                        data = dataList,
                        type = LoadType2.REFRESH,
                        status = LoadStatus.SUCCEED,
                        message = "",
                        extra = emptyList()
                    )
                }
            }
        }.collect {
            // Filters with the (gameId, packageName) pair as the key. If the filter returns null,
            // the unfiltered list is used instead.
            val filterData =
                CollectionFilters.filter(it.data) { item ->
                    item.gameId to item.packageName
                } ?: it.data
            // Copies the filtered items into a fresh ArrayList for the result published below.
            val finalData = ArrayList<MyGameItem>().apply {
                filterData.forEach { gameItem ->
                    add(gameItem)
                }
            }
            val filterExtraData =
                CollectionFilters.filter(it.extra) { item ->
                    item.gameId to item.packageName
                } ?: it.extra
            val tempResult = LoadResult(
                data = finalData,
                type = it.type,
                status = it.status,
                message = it.message,
                extra = filterExtraData
            )
            // Despite its name, this list holds game ids, taken from the filtered data.
            val tagIdList = ArrayList<Long>()
            tempResult.data.forEach { game ->
                tagIdList.add(game.gameId)
            }
            // Every combined emission starts its own lookup coroutine, and historyGameLiveData is
            // set whenever that lookup finishes.
            getLockGameStatus(tagIdList, tempResult)
        }
    }

    //查询游戏锁定状态
    private fun getLockGameStatus(gameIdList: List<Long>, data: LoadResult<MyGameItem>) =
        viewModelScope.launch {
            val params = HashMap<String, JsonArray>()
            val jsonTree = Gson().toJsonTree(gameIdList)
            // The ids go into a JSON array under the key "gameIdList".
            params["gameIdList"] = jsonTree.asJsonArray
            val result = metaRepository.getGameLockStatus(params)
            if (result.isSuccess) {
                // Matching games get isLock = true on the same item objects that are published. If
                // the call fails, the data is still published without any lock flags.
                result.data?.forEach { id ->
                    data.data.forEach {
                        if (it.gameId == id.toLong()) {
                            it.isLock = true
                        }
                    }
                }
            }
            _historyGameLiveData.value = data
        }

    //处理最近玩过与已安装的数据合并
    private suspend fun mergeDataList(
        equip: List<MyGameInfoEntity>?,
        historyGame: List<MyGameInfoEntity>
    ): ArrayList<MyGameItem> {
        val gameDataList = ArrayList<MyGameItem>()

        // Maps gameId to a position in gameDataList, so a game that appears twice is added only
        // once and later matches can update it in place.
        val gameDataListIndexMap = HashMap<Long, Int>()
        historyGame.forEach { historyGameItem ->
            if (!gameDataListIndexMap.containsKey(historyGameItem.gameId)) {
                // The check happens before adding, so the list can reach DB_PAGE_SIZE + 1 items.
                // When the size is 100, one more item is still accepted, giving 101.
                if (gameDataListIndexMap.size <= DB_PAGE_SIZE) {
                    // Items from the installed list are created with a true second constructor
                    // argument.
                    gameDataList.add(MyGameItem(historyGameItem, true))
                    gameDataListIndexMap[historyGameItem.gameId] = gameDataList.lastIndex
                }
            }
        }

        // With no recent entries, the merged list is just the deduplicated installed list, and no
        // database transaction is opened.
        if (equip.isNullOrEmpty()) {
            return gameDataList
        }

        // Puts all duration writes for this merge into a single Room transaction.
        db.withTransaction {
            val metaMyGameDao = db.metaMyGameDao()
            equip.forEach { entity ->
                val index = gameDataListIndexMap[entity.gameId]
                if (index != null) {
                    // A game found in both lists is flagged as a history game on its existing
                    // item.
                    gameDataList[index].isHistoryGame = true
                    // The stored duration is written back only when the item is flagged inMyGame
                    // and the two durations differ. Equal durations cause no database write.
                    if (gameDataList[index].inMyGame && gameDataList[index].entity.duration != entity.duration) {
                        //都存在的游戏，更新游戏时长
                        gameDataList[index].entity.duration = entity.duration
                        val updateMyGameInfoDuration =
                            UpdateMyGameInfoDuration(entity.gameId, entity.duration)
                        metaMyGameDao.updateDuration(updateMyGameInfoDuration)
                    }
                } else {
                    if (gameDataListIndexMap.size <= DB_PAGE_SIZE) {
                        // Games found only in the recent list are appended after the installed
                        // ones, with false and true as the second and third constructor arguments.
                        // The same size cap applies.
                        gameDataList.add(MyGameItem(entity, false, true))
                        gameDataListIndexMap[entity.gameId] = gameDataList.lastIndex
                    }
                }
            }
        }

        return gameDataList
    }

    //游戏数据转MyGameItem
    private fun convertList(
        data: List<MyGameInfoEntity>?,
        inMyGame: Boolean,
        historyGame: Boolean = false
    ): ArrayList<MyGameItem>? {
        // Returns null rather than an empty list when the input is null or empty. Callers use that
        // null to choose the EMPTY result.
        var gameItemList: ArrayList<MyGameItem>? = null
        if (!data.isNullOrEmpty()) {
            gameItemList = ArrayList(data.size)
            data.forEach {
                gameItemList.add(
                    MyGameItem(
                        entity = it,
                        inMyGame = inMyGame,
                        isHistoryGame = historyGame
                    )
                )
            }
        }
        return gameItemList
    }

    //设置分类选中项
    fun setCategoryTabSelectedItemPosition(index: Int) {
        // The value is set only when it changes, so observers are not notified again when the same
        // tab is selected twice.
        if (_categoryTabSelectItemLiveData.value == null ||
            _categoryTabSelectItemLiveData.value != index
        ) {
            _categoryTabSelectItemLiveData.value = index
        }
    }

    //锁定游戏
    fun lockGame(gameId: Long) = viewModelScope.launch {
        // Sends the game id under the key "gameId".
        val params = HashMap<String, Long>()
        params["gameId"] = gameId
        val result = metaRepository.lockGame(params)
        // The published value comes from the response data alone; isSuccess is not checked first.
        _gameLockLiveData.value = result.data.toBoolean()
    }

    //解锁游戏
    fun unLockGame(gameId: Long) = viewModelScope.launch {
        val params = HashMap<String, Long>()
        params["gameId"] = gameId
        val result = metaRepository.unLockGame(params)
        // Same request shape as lockGame, but the result goes to the unlock LiveData, so lock and
        // unlock outcomes are observed separately.
        _gameUnLockLiveData.value = result.data.toBoolean()
    }

    //锁定tag
    fun lockTag(tagId: Long) = viewModelScope.launch {
        val params = HashMap<String, Long>()
        params["tagId"] = tagId
        val result = metaRepository.lockTag(params)
        // Sends the tag id under the key "tagId" and publishes the converted response data without
        // checking isSuccess.
        _tagLockLiveData.value = result.data.toBoolean()
    }

    //解锁tag
    fun unLockTag(tagId: Long) = viewModelScope.launch {
        val params = HashMap<String, Long>()
        params["tagId"] = tagId
        val result = metaRepository.unLockTag(params)
        // Mirrors lockTag, but publishes to the tag-unlock LiveData.
        _tagUnLockLiveData.value = result.data.toBoolean()
    }
}
