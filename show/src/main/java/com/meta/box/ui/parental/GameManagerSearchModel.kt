/*
 * Backs a parental game-manager search screen: it fetches related-word suggestions and paged game
 * search results from MetaRepository, highlights the keyword, asks the server which of the
 * returned games are locked and publishes the marked list through LiveData. It also locks and
 * unlocks single games and pages through the lock history. Page counters, the keyword and the
 * currently published lists are shared state: later pages are appended into the list already held
 * by the LiveData. keyWord must be set, as willGoResultPage does, before search can send a
 * request.
 */
package com.meta.box.ui.parental

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.analytics.Analytics
import com.meta.box.data.MetaRepository
import com.meta.box.data.base.ListState
import com.meta.box.data.base.LoadType
import app.core.main.params.CommonParamsProvider
import com.meta.box.function.analytics.AnalyticsEvents
import app.core.main.util.HighlightUtil
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.meta.box.data.model.parental.GameManagerSearchHistoryInfo
import com.meta.box.data.model.search.SearchGameDisplayInfo
import com.meta.box.data.model.search.SearchGameInfo
import com.meta.box.ui.search.SearchViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class GameManagerSearchModel(
    private val metaRepository: MetaRepository,
    private val commonParamsProvider: CommonParamsProvider
) : ViewModel() {

    companion object {
        /**
         * Both search types are only passed to SearchViewModel.typeToKey for the search analytics
         * event.
         */
        const val SEARCH_TYPE_INPUT = 1
        const val SEARCH_TYPE_RELATE = 5

        //当前在哪个页面
        const val EMPTY_PAGE = 1
        /**
         * Values held by pageType; setCurrentPage posts one only when it differs from the current
         * value.
         */
        const val RELATE_PAGE = 2
        const val RESULT_PAGE = 3

        // 加载不同条数所需
        private const val PAGE_START = 0
        /**
         * Search pages are zero-based. PAGE_SIZE also decides whether more pages exist, for both
         * search and lock history: a page with fewer items ends the list.
         */
        private const val PAGE_SIZE = 20

        // 加载锁定记录数据
        private const val HISTORY_PAGE_START = 1
        /**
         * History pages are one-based, so a load-more call made before any refresh asks for page
         * 2.
         */
        private const val HISTORY_PAGE_SIZE = 20
    }

    /**
     * Read inside the search coroutine. When it is null, a refresh still shows Loading but no
     * request is sent.
     */
    var keyWord: String? = null // 搜索的关键词
    /**
     * Advanced only after a successful response, so a failed load-more retries the same page.
     */
    private var page = PAGE_START // 当前页码
    /**
     * Last word requested for suggestions. getRelatedWord skips a repeat of the same word until
     * cleanRelateWord resets this.
     */
    var relatedWord: String? = null // 相关词联想页获取的联想词
    var isInInput = true

    private var historyPage = HISTORY_PAGE_START

    /**
     * Set after each successful search page: true when the page came back full.
     */
    private var isExitNextPage = true // 游戏列表是否存在下一页
    private var isHistoryExitNextPage = true
    private val _pageType: MutableLiveData<Int> = MutableLiveData(EMPTY_PAGE)
    val pageType: LiveData<Int>
        get() = _pageType

    private val _relatedWord: MutableLiveData<MutableList<SearchGameDisplayInfo>?> =
        MutableLiveData()
    val relateWord: LiveData<MutableList<SearchGameDisplayInfo>?>
        get() = _relatedWord

    //搜索结果的列表信息
    private val _searchData: MutableLiveData<Pair<ListState, MutableList<SearchGameDisplayInfo>?>> =
        MutableLiveData()
    var searchData: LiveData<Pair<ListState, MutableList<SearchGameDisplayInfo>?>> =
        _searchData

    private val _lockHistoryData: MutableLiveData<Pair<LoadType, MutableList<GameManagerSearchHistoryInfo>?>> =
        MutableLiveData()
    var lockHistoryData: LiveData<Pair<LoadType, MutableList<GameManagerSearchHistoryInfo>?>> =
        _lockHistoryData

    private val _gameLockLiveData: MutableLiveData<Boolean> =
        MutableLiveData(false)
    var gameLockLiveData: LiveData<Boolean> = _gameLockLiveData

    private val _gameUnLockLiveData: MutableLiveData<Boolean> =
        MutableLiveData(false)
    var gameUnLockLiveData: LiveData<Boolean> = _gameUnLockLiveData

    /**
     * Sends {"gameId": id} and publishes data.toBoolean(); LiveData holds only the latest outcome.
     */
    fun lockGame(gameId: Long) = viewModelScope.launch {
        val data = HashMap<String, Long>()
        data["gameId"] = gameId
        val result = metaRepository.lockGame(data)
        _gameLockLiveData.value = result.data.toBoolean()
    }

    fun unLockGame(gameId: Long) = viewModelScope.launch {
        val data = HashMap<String, Long>()
        data["gameId"] = gameId
        val result = metaRepository.unLockGame(data)
        _gameUnLockLiveData.value = result.data.toBoolean()
    }

    /**
     * 获取游戏锁定的状态
     */
    fun getLockGameStatus(
        gameIds: List<Long>,
        gameStatusCallback: (lockedGameIds: List<Long>) -> Unit
    ) = viewModelScope.launch {
        val data = HashMap<String, JsonArray>()
        // Gson turns the id list into a JSON array, so the body is {"gameIdList": [ids]}.
        val jsonArray = Gson().toJsonTree(gameIds).asJsonArray
        data["gameIdList"] = jsonArray
        val result = metaRepository.getGameLockStatus(data)
        if (result.isSuccess) {
            with(result.data) {
                // On success with null data, the callback gets an empty list, so every game shows
                // as unlocked.
                gameStatusCallback.invoke(this ?: emptyList())
            }
        } else {
            // On failure the callback still runs, with an empty list, so callers always go on to
            // publish their results.
            gameStatusCallback.invoke(emptyList())
        }
    }

    fun getLockHistoryData(refresh: Boolean, pageSize: Int = HISTORY_PAGE_SIZE) =
        viewModelScope.launch {
            // A refresh restarts at page 1. Otherwise it takes the page after the last successful
            // one, e.g. historyPage 1 gives page 2.
            val nextPage = if (refresh) {
                1
            } else {
                historyPage + 1
            }
            val body = HashMap<String, Int>()
            body["pageNum"] = nextPage
            body["pageSize"] = pageSize
            metaRepository.getLockHistory(body).collect { result ->
                var loadType = if (refresh) LoadType.Refresh else LoadType.LoadMore
                // Snapshot of the list now published; a load-more appends to this same object.
                var list: MutableList<GameManagerSearchHistoryInfo>? = _lockHistoryData.value?.second
                if (result.isSuccess) {
                    val tempData = result.data?.dataList
                    // Example: 12 items is fewer than 20, so there is no next page and the result
                    // is published as End instead of Refresh or LoadMore.
                    isHistoryExitNextPage = (tempData?.size ?: 0) >= PAGE_SIZE
                    historyPage = nextPage
                    if (!isHistoryExitNextPage) {
                        loadType = LoadType.End
                    }
                    // Refresh, or having no earlier list, replaces the list with the new page;
                    // otherwise the page is appended in place.
                    list = if (refresh || list == null) {
                        result.data?.dataList
                    } else {
                        list.addAll(result.data?.dataList ?: ArrayList())
                        list
                    }
                    _lockHistoryData.value = Pair(loadType, list)
                } else {
                    // The failure keeps the list shown before and leaves historyPage unchanged.
                    loadType = LoadType.Fail
                    _lockHistoryData.value = Pair(loadType, list)
                }
            }
        }

    /**
     * 将 List<SearchGameInfo> 转成 List<SearchGameDisplayInfo>
     * 对一些字段进行额外的字段 displayName / tagsHighLight 的拼接 用于不同样式高亮显示
     */
    private fun transform(
        data: List<SearchGameInfo>,
        reqId: String,
        keyword: String?
    ): MutableList<SearchGameDisplayInfo> {
        // Writes reqId into each source SearchGameInfo, changing the input objects, then wraps
        // each one with the keyword highlighted in displayName and tagsHighLight.
        return mutableListOf<SearchGameDisplayInfo>().apply {
            data.forEach { info ->
                info.reqId = reqId
                add(
                    SearchGameDisplayInfo(
                        info,
                        HighlightUtil.highlight(
                            info.displayName,
                            keyword
                        ),
                        HighlightUtil.highlight(
                            info.tagsHighLight,
                            keyword
                        )
                    )
                )
            }
        }
    }

    fun setCurrentPage(pageType: Int) {
        // postValue delivers later on the main thread, so two quick calls before delivery can both
        // post.
        if (pageType != _pageType.value) {
            _pageType.postValue(pageType)
        }
    }

    // 清除相关词的列表数据
    fun cleanRelateWord() {
        // Empties the published list in place without notifying observers. Clearing relatedWord
        // lets the same word be fetched again.
        _relatedWord.value?.clear()
        relatedWord = null
    }

    fun getRelatedWord(relatedWord: String?) {
        // The new word is stored before the null check, so a null argument is stored and the
        // coroutine returns without a request.
        if (TextUtils.isEmpty(this.relatedWord) || !this.relatedWord.equals(relatedWord)) {
            this.relatedWord = relatedWord
        } else {
            return
        }
        viewModelScope.launch {
            metaRepository.relatedWords(
                relatedWord ?: return@launch,
                PAGE_START,
                PAGE_SIZE,
                commonParamsProvider.appVersionCode.toString(),
                commonParamsProvider.channelId
            ).collect { result ->
                if (result.isSuccess) {
                    // A missing reqId becomes an empty string on every item.
                    val data = result.data?.reqId ?: ""
                    val list =
                        if (result.data?.data != null) {
                            transform(
                                result.data?.data!!,
                                data,
                                relatedWord
                            )
                        } else {
                            null
                        }
                    //对id进行查询查看是否被锁定
                    val gameIds =
                        list?.map { searchGameDisplayInfo -> searchGameDisplayInfo.gameInfo.id }
                            ?.toMutableList()
                    // The lock lookup runs in its own coroutine. Suggestions are published only
                    // from its callback, and a null list is published as null.
                    getLockGameStatus(gameIds = gameIds ?: ArrayList<Long>()) { lockedGames ->
                        list?.forEach {
                            lockedGames.forEach { ids ->
                                if (it.gameInfo.id == ids.toLong()) {
                                    it.gameInfo.isLock = true
                                }
                            }
                        }
                        _relatedWord.value = list
                    }
                }
            }
        }
    }

    /**
     * The keyword must be stored before search runs, since the search coroutine reads it from the
     * field.
     */
    fun willGoResultPage(
        word: String,
        searchType: Int,
        search_source: Int
    ) {
        this.keyWord = word
        search(true, searchType, search_source)
        setCurrentPage(RESULT_PAGE)
    }

    /**
     * @param refresh Boolean 刷新
     * @param searchType Int 搜索词条来源类型
     */
    fun search(refresh: Boolean, searchType: Int = SEARCH_TYPE_INPUT, search_source: Int = 0) {
        // Example: after a refresh page is 0, so the next load-more requests page 1.
        val nextPage = if (refresh) {
            PAGE_START
        } else {
            page + 1
        }
        if (refresh) {
            // 先去发起状态刷新
            val state = ListState()
            state.type = LoadType.Loading
            _searchData.postValue(Pair(state, null))
        }
        viewModelScope.launch {
            val keyWord = keyWord ?: return@launch
            metaRepository.searchGames(
                keyWord,
                nextPage,
                PAGE_SIZE,
                commonParamsProvider.appVersionCode.toString(),
                commonParamsProvider.channelId
            ).collect { result ->
                val listState = ListState()
                var loadType: LoadType = if (refresh) LoadType.Refresh else LoadType.LoadMore
                // Taken when the response arrives; later pages are added to this object in place.
                val originList = _searchData.value?.second
                if (result.isSuccess) {
                    // A full page of 20 means another page may exist; anything shorter turns the
                    // result into End.
                    isExitNextPage = (result.data?.data?.size ?: 0) >= PAGE_SIZE
                    page = nextPage
                    if (!isExitNextPage) {
                        loadType = LoadType.End
                    }
                    val data = result.data?.reqId ?: ""
                    val list =
                        if (result.data?.data != null) {
                            transform(
                                result.data!!.data!!,
                                data,
                                this@GameManagerSearchModel.keyWord
                            )
                        } else {
                            null
                        }
                    //对id进行查询查看是否被锁定
                    val gameIds =
                        list?.map { searchGameDisplayInfo -> searchGameDisplayInfo.gameInfo.id }
                            ?.toMutableList()

                    // Results are published only after the lock lookup finishes, so isLock is
                    // already set when observers see the list.
                    getLockGameStatus(gameIds = gameIds ?: ArrayList<Long>()) { lockedGames ->
                        list?.forEach {
                            lockedGames.forEach { ids ->
                                if (it.gameInfo.id == ids.toLong()) {
                                    it.gameInfo.isLock = true
                                }
                            }
                        }
                        if (originList != null && list != null) {
                            originList.addAll(list)
                        }
                        val realList = originList ?: list
                        // Example: a second page of 20 added to 20 earlier items gives 40. A
                        // refresh always reports 0.
                        listState.totalCount = if (refresh) 0 else realList?.size ?: 0
                        listState.type = loadType
                        _searchData.value = Pair(listState, realList)
                        // The success event fires only after a refresh has gone through the lock
                        // lookup.
                        if (refresh) {
                            // 埋点搜索成功
                            Analytics.track(AnalyticsEvents.EVENT_SEARCH_RESULT)
                                .send()
                        }
                    }
                } else {
                    loadType = LoadType.Fail
                    listState.type = loadType
                    // On failure the type becomes Fail, and the earlier list stays visible.
                    _searchData.value = Pair(listState, originList)
                }
                // The search event is sent for every refresh response, failed ones included.
                // hasresult is true only for a success with at least one game.
                if (refresh) {
                    // 发起搜索
                    Analytics.track(AnalyticsEvents.EVENT_SEARCH)
                        .params(
                            mapOf(
                                Pair("keyword", keyWord),
                                Pair("searchtype", SearchViewModel.typeToKey(searchType, search_source)),
                                Pair("hasresult", result.isSuccess && (result.data?.data?.size ?: 0) > 0),
                                Pair("reqId", result.data?.reqId ?: "")
                            )
                        )
                        .send()
                }
            }
        }
    }

}
