/*
 * Backs the search screen: it loads search history and hot tags for the history page, fetches
 * related words while the user types, and runs paged keyword searches plus recommendations for the
 * result page. Results reach observers only through the LiveData pairs, where a ListState travels
 * with the list. keyWord must be set before search runs, and willGoResultPage does that, switches
 * the page and starts a refresh in that order. mRequestPage and relatedWord hold paging and
 * de-duplication state between calls.
 */
package com.meta.box.ui.search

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
import com.meta.box.data.model.recommend.RecommendGameInfo
import com.meta.box.data.model.search.SearchGameDisplayInfo
import com.meta.box.data.model.search.SearchGameInfo
import com.meta.box.data.model.search.SearchTagData
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SearchViewModel(
    private val metaRepository: MetaRepository,
    private val commonParamsProvider: CommonParamsProvider
) : ViewModel() {

    /**
     * The list is shared across pages: load-more appends to the list already held here instead of
     * replacing it.
     */
    private val _searchData =
        MutableLiveData<Pair<ListState, MutableList<SearchGameDisplayInfo>?>>()
    var searchData: LiveData<Pair<ListState, MutableList<SearchGameDisplayInfo>?>> = _searchData

    private val _recommendData =
        MutableLiveData<Pair<ListState, List<SearchGameDisplayInfo>?>>()
    var recommendData: LiveData<Pair<ListState, List<SearchGameDisplayInfo>?>> = _recommendData

    private val _relatedWord = MutableLiveData<MutableList<SearchGameDisplayInfo>?>()
    val relateWord: LiveData<MutableList<SearchGameDisplayInfo>?> = _relatedWord

    private val _searchHistory = MutableLiveData<List<String>?>()
    val searchHistory: LiveData<List<String>?> = _searchHistory

    private val _searchHot = MutableLiveData<SearchTagData?>()
    val searchHot: LiveData<SearchTagData?> = _searchHot

    /**
     * Starts on the history page, so observers get HISTORY_PAGE before any setCurrentPage call.
     */
    private val _pageType = MutableLiveData(HISTORY_PAGE)
    val pageType: LiveData<Int> = _pageType

    //正在输入中
    var isInInput = true

    var keyWord: String? = null

    /**
     * Last page that loaded successfully, so it advances only on success and a failed load-more
     * asks for the same page again.
     */
    private var mRequestPage = 0
    var relatedWord: String? = null

    private fun getHistory() {
        viewModelScope.launch {
            val history = metaRepository.searchHistory().history?.toList()
            // Elvis binds tighter than the comparison, so a missing history counts as size 0;
            // lists of zero or one entry are kept as they are, and longer ones are reversed from
            // the store's iteration order.
            val limit = if (history?.size ?: 0 <= 1) history?.toList() else history?.reversed()
            _searchHistory.postValue(limit)
        }
    }

    private fun getHotWord() {
        viewModelScope.launch {
            // Only a successful emission replaces the hot tags, so a later failure leaves earlier
            // data in place.
            metaRepository.hotTags().collect {
                if (it.isSuccess) {
                    _searchHot.value = it.data
                } else if (_searchHot.value == null) {
                    _searchHot.value = null
                }
            }
        }
    }

    fun addWord(word: String?) {
        word ?: return
        val store = metaRepository.searchHistory()
        store.history?.let {
            // 最多保留8条，达到上限时先移除第一条
            if (it.size >= 8) {
                it.iterator().run {
                    if (hasNext()) {
                        next()
                        remove()
                    }
                }
            }
            // A repeated word is removed and added again, so it moves to the end rather than being
            // stored twice.
            if (it.contains(word)) {
                it.remove(word)
            }
            it.add(word)
            // The changed set is written back under the same preference key that the history read
            // comes from.
            store.preferences.putStringSet("key_search_history", it)
        }
    }

    fun cleanRelateWord() {
        // The list is emptied in place without a new emission; resetting relatedWord lets the same
        // text be requested again.
        _relatedWord.value?.clear()
        relatedWord = null
    }

    fun clearHistory() {
        val store = metaRepository.searchHistory()
        store.history?.clear()
        store.preferences.putStringSet("key_search_history", store.history)
        _searchHistory.postValue(null)
    }

    fun getHistoryPageData() {
        getHistory()
        getHotWord()
    }

    fun requestRecommend() {
        viewModelScope.launch {
            metaRepository.recommendFlow().collect {
                // Every emission is marked End with no failure state, and a missing reqId becomes
                // an empty string.
                val currentStatus = ListState()
                currentStatus.type = LoadType.End
                val reqId = it.data?.reqId ?: ""
                val list =
                    it.data?.items?.let { games ->
                        transformRecommendList(games, reqId, keyWord)
                    }
                _recommendData.value = Pair(currentStatus, list)
            }
        }
    }

    fun search(
        isRefresh: Boolean,
        type: Int = SEARCH_TYPE_INPUT,
        id: Int = 0
    ) {
        val word = keyWord
        if (word.isNullOrEmpty()) return
        // A refresh always asks for page 0, and load-more asks for the next page. Example: after
        // pages 0 and 1 succeed, mRequestPage is 1 and load-more asks for page 2.
        val requestPage = if (isRefresh) PAGE_START else mRequestPage + 1
        if (isRefresh) {
            // A refresh first publishes Loading with no list to both recommendations and search
            // results.
            val currentStatus = ListState(type = LoadType.Loading)
            _recommendData.postValue(Pair(currentStatus, null))
            _searchData.postValue(Pair(currentStatus, null))
        }
        viewModelScope.launch {
            val userId = commonParamsProvider.uuid.toString()
            val sessionId = commonParamsProvider.sessionId
            metaRepository.searchGames(
                word,
                requestPage,
                PAGE_SIZE,
                userId,
                sessionId
            ).collect {
                var currentStatus = ListState()
                var loadType = if (isRefresh) LoadType.Refresh else LoadType.LoadMore
                var orgData = _searchData.value?.second
                if (it.isSuccess) {
                    mRequestPage = requestPage
                    val size = it.data?.data?.size ?: 0
                    // A short page ends paging. Example: 13 items against PAGE_SIZE 20 gives End,
                    // while exactly 20 keeps LoadMore or Refresh.
                    if (size < PAGE_SIZE) {
                        loadType = LoadType.End
                    }
                    val newData = it.data?.data?.let { list ->
                        transform(
                            list,
                            reqId = it.data?.reqId,
                            keyWord = keyWord
                        )
                    }
                    // With no earlier list the new page becomes the list; otherwise it is appended
                    // to the existing mutable list, which is emitted again.
                    orgData = if (orgData == null) {
                        newData
                    } else {
                        newData?.let { list -> orgData?.addAll(list) }
                        orgData
                    }
                    currentStatus.type = loadType
                    _searchData.value = Pair(currentStatus, orgData)
                    if (isRefresh) {
                        Analytics.recorder.createEvent(AnalyticsEvents.event).send()
                    }
                } else {
                    // On failure the earlier list is kept and sent with a Fail state.
                    currentStatus.type = LoadType.Fail
                    _searchData.value = Pair(currentStatus, orgData)
                }
                // The search event is sent on every refresh, including failed ones, where
                // hasresult is false and reqId is empty.
                if (isRefresh) {
                    val searchType = typeToKey(type, id)
                    val hasResult = (it.data?.data?.size ?: 0) > 0
                    val reqId = it.data?.reqId ?: ""
                    val params = mapOf("keyword" to word, "searchtype" to searchType, "hasresult" to hasResult, "reqId" to reqId)
                    Analytics.recorder.createEvent(AnalyticsEvents.searchEvent).params(params).send()
                }
            }
        }
    }

    fun setCurrentPage(type: Int) {
        val dataType = pageType.value
        // Posts only when the page changes, so repeated calls with the same type do not trigger
        // observers again.
        if (dataType == null || type != dataType) {
            _pageType.postValue(type)
        }
    }

    fun willGoResultPage(word: String, searchType: Int, searchTypeId: Int) {
        keyWord = word
        setCurrentPage(RESULT_PAGE)
        search(true, searchType, searchTypeId)
    }

    fun getRelatedWord(toString: String?) {
        // Skips the request when the text matches the last non-empty requested word.
        if (!TextUtils.isEmpty(relatedWord) && relatedWord == toString) {
            return
        }
        // Stored before the coroutine starts, so a null input is also recorded and then ends the
        // coroutine with no request.
        relatedWord = toString
        viewModelScope.launch {
            val word = toString ?: return@launch
            val userId = commonParamsProvider.uuid.toString()
            val sessionId = commonParamsProvider.sessionId
            metaRepository.relatedWords(
                word,
                PAGE_START,
                PAGE_SIZE,
                userId,
                sessionId
            ).collect {
                // Failed emissions leave the previous related-word list as it is.
                if (it.isSuccess) {
                    val list =
                        it.data?.data?.let { list ->
                            transform(list, it.data?.reqId ?: "", word)
                        }
                    _relatedWord.value = list
                }
            }
        }
    }

    private fun transform(
        games: List<SearchGameInfo>,
        reqId: String?,
        keyWord: String?
    ): MutableList<SearchGameDisplayInfo> {
        val displayGames = mutableListOf<SearchGameDisplayInfo>()
        games.forEach { search ->
            search.reqId = reqId
            // The keyword is highlighted in both the display name and the tag text that the
            // display item carries.
            val spannableString =
                HighlightUtil.highlight(search.displayName, keyWord)
            val tagsHighlight = HighlightUtil.highlight(search.tagsHighLight, keyWord)
            val displayInfo = SearchGameDisplayInfo(search, spannableString, tagsHighlight)
            displayGames.add(displayInfo)
        }
        return displayGames
    }

    private fun transformRecommendList(
        games: List<RecommendGameInfo>,
        reqId: String,
        keyWord: String?
    ): List<SearchGameDisplayInfo> {
        val search = games.map { info ->
            SearchGameInfo().apply {
                description = info.briefIntro
                // Recommendation tags are joined with "/" into one string so they can be
                // highlighted the same way as search tags; no tags gives an empty string.
                tagsHighLight = info.tags?.joinToString("/") ?: ""
                categoryId = 5501
                copy(info)
            }
        }
        // Recommendations are turned into SearchGameInfo first so they go through the same
        // highlighting path as search results.
        return transform(search, reqId, keyWord)
    }

    companion object {

        const val SEARCH_TYPE_INPUT = 1
        const val SEARCH_TYPE_HOT_WORD = 2
        const val SEARCH_TYPE_HOT_TAG = 3
        const val SEARCH_TYPE_HISTORY = 4
        const val SEARCH_TYPE_RELATE = 5

        /**
         * Maps a search source to its analytics key. Example: SEARCH_TYPE_HOT_TAG with id 7 gives
         * "hottags_7", and any unknown type falls back to "input".
         */
        fun typeToKey(searchType: Int, id: Int): String {
            return when (searchType) {
                SEARCH_TYPE_INPUT -> "input"
                SEARCH_TYPE_HOT_TAG -> "hottags_$id"
                SEARCH_TYPE_HOT_WORD -> "hotsearch_$id"
                SEARCH_TYPE_HISTORY -> "his"
                SEARCH_TYPE_RELATE -> "vagueinput"
                else -> "input"
            }
        }

        const val HISTORY_PAGE = 1
        const val RELATE_PAGE = 2
        const val RESULT_PAGE = 3
        private const val PAGE_START = 0
        /**
         * Page size for both searches and related words, and the threshold below which a search
         * page counts as the last one.
         */
        private const val PAGE_SIZE = 20
    }
}
